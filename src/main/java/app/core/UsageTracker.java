/*
 * Collects usage entries along with a budget that grows in steps of 1000, and prints both.
 */
package app.core;

import java.util.ArrayList;

public final class UsageTracker {

    public ArrayList items=null;
    public int budget=0;

    public void addBudget(){
        budget+=1000;
    }

    @Override
    public final String toString() {
        final StringBuilder out=new StringBuilder();
        for(final UsageEntry usage:(ArrayList<UsageEntry>) items){
            out.append(usage).append(' ');
        }
        // Prints each entry followed by a space and then the budget in brackets; for example, two
        // entries and a budget of 2000 give "a b [2000]".
        return PathBuilder2.appendAndClose(out.append('['), budget, ']');
    }
}
