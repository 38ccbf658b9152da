package app.core

// ServiceProvider's shared module values 0 to 2 (the runtime builds only its kind 4); none has a member.

object RuntimeDefaults

object RuntimeSettings

object RuntimeFlags
