package app.core;

public abstract class SettingsHolder extends HolderBase {
   /**
    * A public mutable field; it stays null until something assigns it.
    */
   public InfoWindow settings;
}
