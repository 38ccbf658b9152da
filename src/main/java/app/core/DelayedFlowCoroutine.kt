package app.core

internal suspend fun runDelayedFlow(flow: SavedState, durationMillis: Long) {
                // durationMillis becomes the animation target, animated with the standard spec.
                val target = OffsetUtils(durationMillis)
                val spec = AnimationSpecs.standard
                flow.animateTo(target, spec)
            }
