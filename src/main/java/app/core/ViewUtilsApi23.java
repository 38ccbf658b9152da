package app.core;

/** androidx.transition's ViewUtilsApi23: the same calls as ViewUtilsBase from API 23. */
public class ViewUtilsApi23 extends ViewUtilsBase {
}
