package app.core

/** R8's name of the inline-parser plugin's factory (case 15 of SwitchLambda): PipelineConfigurator.create. */
object JM0 {
    @JvmStatic
    fun h(): PipelineConfigurator = PipelineConfigurator.create()
}
