/*
 * Assembles a default inline parsing setup: nine lexers go into one list and two emphasis
 * delimiter processors into another, and a flag is set to true. visitCode hands the flag and both
 * lists to the visited object as a new configuration. The lexers keep the order they are added in,
 * with BracketLexer present twice under the arguments 0 and 1.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Builds the default set of inline lexers and delimiter processors.
 */
public final class PipelineConfigurator extends TextVisitor {

    public final Callback2 config;

    public PipelineConfigurator(Callback2 config) {
        this.config = config;
    }

    /**
     * Lexers are stored in config.first and processors in config.second; visitCode reads them back
     * from these same fields.
     */
    public static PipelineConfigurator createDefault() {
        Pattern pattern = SpecialChars.pattern;
        Callback2 config = new Callback2(11, (byte) 0);
        config.flag = true;
        ((ArrayList) config.first).addAll(Arrays.asList(
                new AutolinkLexer(),
                new BackslashEscapeLexer(),
                new BacktickLexer(),
                new BracketLexer(0),
                new CloseBracketLexer(),
                new EntityLexer(),
                new HtmlLexer(),
                new NewLineLexer(),
                new BracketLexer(1)
        ));
        ((ArrayList) config.second).addAll(Arrays.asList(
                new EmphasisDelimiterProcessor(0),
                new EmphasisDelimiterProcessor(1)
        ));
        return new PipelineConfigurator(config);
    }

    @Override
    public void visitCode(ViewModelLazy viewModelLazy) {
        boolean z = this.config.flag;
        ArrayList list = (ArrayList) this.config.first;
        ArrayList list2 = (ArrayList) this.config.second;
        viewModelLazy.config = new Callback2(12, list, list2, z);
    }
}
