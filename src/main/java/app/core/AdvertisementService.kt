package app.core

import com.ixnevia.zigap.model.advertisment.BodyAdvertisement
import com.ixnevia.zigap.model.advertisment.ResponseAdvertisement
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server's advertisement call: tells it which product the user picked (the "advertisement" link). */
interface AdvertisementService {
    @POST
    suspend fun postAdvertisement(@Url url: String, @Body body: BodyAdvertisement): ResponseAdvertisement
}
