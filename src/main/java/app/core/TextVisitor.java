/*
 * Markwon plugin base that passes each configure and set-text hook to one overridable no-op
 * method. Each configure hook hands over its builder or registry unchanged, and the set-text hooks
 * pass on the TextView and, where given, the spanned markdown.
 */
package app.core;

import android.text.Spanned;
import android.widget.TextView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.parser.Parser;

/**
 * Every hook is an empty default, so a subclass overrides only the nodes it handles.
 * Markwon's plugin base: each of its hooks hands on to the hook of this name.
 */
public abstract class TextVisitor extends AbstractMarkwonPlugin {
    public void beforeRender(TextView textView) {
    }

    public void afterRender(TextView textView, Spanned spannableStringBuilder) {
    }

    public void visitBlock(MarkwonPlugin.Registry block) {
    }

    public void visitCode(Parser.Builder code) {
    }

    public void visitLink(MarkwonConfiguration.Builder link) {
    }

    public void visitImage(MarkwonTheme.Builder image) {
    }

    public void visitText(MarkwonVisitor.Builder text) {
    }

    /**
     * A subclass that overrides one of these Markwon hooks directly bypasses the forwarding, so
     * the matching short method is then never called.
     */
    @Override
    public void configure(MarkwonPlugin.Registry registry) {
        visitBlock(registry);
    }

    @Override
    public void configureParser(Parser.Builder builder) {
        visitCode(builder);
    }

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        visitLink(builder);
    }

    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        visitImage(builder);
    }

    @Override
    public void configureVisitor(MarkwonVisitor.Builder builder) {
        visitText(builder);
    }

    @Override
    public void beforeSetText(TextView textView, Spanned markdown) {
        afterRender(textView, markdown);
    }

    @Override
    public void afterSetText(TextView textView) {
        beforeRender(textView);
    }
}
