package app.core

/** The profile hub's view model: ProfileViewModel_Factory makes a ProfileSettingsViewModel under this key. */
typealias ProfileViewModel = ProfileSettingsViewModel
