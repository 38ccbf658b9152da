/*
 * Empty abstract base that makes subclasses Cloneable, so Object.clone copies them instead of
 * throwing.
 */
package app.core;

public abstract class CopyableBase implements Cloneable
{
}
