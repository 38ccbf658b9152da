/*
 * A parsed use statement with four expression argument slots; getKeyword always returns the
 * literal "use", whatever the keyword field holds.
 */
package app.core;

public final class UseClause extends ParsedStatement {
   public String keyword;
   public ParsedExpression firstArg;
   public ParsedExpression secondArg;
   public ParsedExpression thirdArg;
   public ParsedExpression fourthArg;

   @Override
   public final String getKeyword() {
      return "use";
   }
}
