package app.core

import kotlinx.coroutines.CoroutineScope

// The profile form's calls of ProfileSettingsViewModel, on ApiProfile.

/** The body of ProfileSettingsViewModel.getAllAvatar: the avatars to pick from, into avatarList; a failure shows none. */
class AvatarListTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val avatars = try {
            viewModel.profileRepository.profile.profile.avatars()
        } catch (e: Exception) {
            return
        }
        viewModel.avatarList.emit(avatars)
    }
}

/** The body of ProfileSettingsViewModel.updateAlwaysShowAvatar: turns showing the avatar on answers over. */
class AvatarAutoShowTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.autoAvatarFlow.value = Loading
        viewModel.autoAvatarFlow.value = try {
            SuccessState(viewModel.profileRepository.profile.profile.toggleAvatarAutoShow())
        } catch (e: Exception) {
            ErrorState(e)
        }
    }
}
