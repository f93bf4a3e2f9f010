package com.velbedor.onekey.video.beauty.model.repository

import app.beauty.repository.datasource.RemoteDataSource

class SplRepository(private val remoteDataSource: RemoteDataSource)
