package app.net.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientBuilder(val hostType: Int) {

    fun build(): YApiService = Retrofit.Builder()
        .baseUrl(TRACK_HOST)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(YApiService::class.java)

    companion object {
        const val TRACK_HOST = "https://track.beauty.example/"
    }
}
