package app.core

import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.profile.SaveProfileRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** The server's profile calls: the signed-in user's profile, and saving its name, avatar and e-mail. */
interface ApiProfile {
    @GET("profile")
    suspend fun fetch(): ApiResult<Profile>

    @PUT("profile")
    suspend fun update(@Body body: SaveProfileRequest): ApiResult<Profile>

    /** The chat's service menu (ReadAllAction reads it). */
    @GET("profile/services")
    suspend fun read(): List<com.ixnevia.zigap.model.chat.ServiceApiResponseItem>

    /** The jobs the onboarding offers. */
    @GET("profile/jobs")
    suspend fun jobs(): List<com.ixnevia.zigap.model.profile.JobItem>

    /** Saves the onboarding answers. */
    @POST("profile/onboarding")
    suspend fun saveOnboarding(@Body request: List<com.ixnevia.zigap.model.profile.OnboardingProfileRequest>): Any?

    /** The user's subscriptions (the userSubscriptions link). */
    @GET
    suspend fun subscription(@retrofit2.http.Url url: String): retrofit2.Response<com.ixnevia.zigap.model.subscription.Subscription>

    /** The avatars to pick from, in titled groups. */
    @GET("profile/avatars")
    suspend fun avatars(): ArrayList<com.ixnevia.zigap.model.avatar.AvatarData>

    /** Turns showing the avatar on answers over; answers the new value. */
    @PUT("profile/avatar-auto-show")
    suspend fun toggleAvatarAutoShow(): com.ixnevia.zigap.model.toggle_share.ResponseToggleShare

    /** Turns reading answers aloud over (the settings' auto answer); answers the new value. */
    @PUT("profile/tts-auto-play")
    suspend fun toggleTtsAutoPlay(): com.ixnevia.zigap.model.tts.ResponseTTS

    /** Turns sharing the user's chats over (the settings' share switch); answers the new value. */
    @PUT("profile/share-chat")
    suspend fun toggleShareChat(): com.ixnevia.zigap.model.toggle_share.ResponseToggleShare

    /** A page (from 1) of the promotions that the notifications list shows, each marked seen or not. */
    @GET("profile/promotions")
    suspend fun promotions(
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("pageSize") pageSize: Int,
        @retrofit2.http.Query("type") type: Int
    ): List<com.ixnevia.zigap.model.promotion.PromotionItem>

    /** Marks the promotions seen (the notification detail's call). */
    @POST("profile/promotions/seen")
    suspend fun seenPromotions(@Body request: com.ixnevia.zigap.model.promotion.SeenPromotionsRequest): retrofit2.Response<Any?>
}
