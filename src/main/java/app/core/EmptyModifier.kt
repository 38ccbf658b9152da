package app.core

/** The empty modifier (Modifier.Companion). */
object EmptyModifier {
    @JvmField val instance: ModifierRef = ModifierCompanion
}
