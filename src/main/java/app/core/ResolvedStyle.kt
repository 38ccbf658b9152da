package app.core

/** A component's style, resolved for it (DispatchLambda3 case 27). */
class ResolvedStyle(
    @JvmField val component: StyledComponent,
    @JvmField val config: StyleConfig,
    @JvmField val resolver: StyleResolver
)
