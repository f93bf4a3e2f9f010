package com.velbedor.onekey.video.beauty.model.repository

import app.beauty.repository.datasource.RemoteDataSource

class HsRepository(private val remoteDataSource: RemoteDataSource)
