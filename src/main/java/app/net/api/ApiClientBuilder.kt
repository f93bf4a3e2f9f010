package app.net.api

import jljz.net.BaseUrlManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientBuilder(val hostType: Int) {

    fun build(): YApiService = Retrofit.Builder()
        .baseUrl("https://track." + BaseUrlManager.instance.baseUrl + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(YApiService::class.java)
}
