package app.core;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;

/** The scopes a client's settings ask for (`ViewHolder`'s first constructor). */
public class TagSet extends HashSet<Scope> {
}
