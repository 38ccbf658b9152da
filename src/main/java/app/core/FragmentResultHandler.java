package app.core;

/** androidx's FragmentResultListener under its R8 name. */
public interface FragmentResultHandler extends androidx.fragment.app.FragmentResultListener {
}
