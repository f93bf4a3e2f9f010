package com.velbedor.onekey.video.beauty.net

import java.io.IOException

class QBApiException(message: String?) : IOException(message)
