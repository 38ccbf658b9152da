package app.core;

/**
 * Holds ten shared TextStyle2 descriptors, built once at class load. Each is built from an int
 * constant, a false flag and a default taken from StyleDefaults, BlockGroup, SetBlock or
 * BlockTable. Every field is final, so every reader sees the same instance.
 */
public abstract class DescriptorConstants {
    public static final TextStyle2 TEXT_EIGHT_STYLE = new TextStyle2(-1841226810, false, StyleDefaults.TEXT_EIGHT);
    public static final TextStyle2 TEXT_NINE_STYLE = new TextStyle2(-357839484, false, StyleDefaults.TEXT_NINE);
    public static final TextStyle2 TEXT_TEN_STYLE = new TextStyle2(-1603747421, false, StyleDefaults.TEXT_TEN);
    public static final TextStyle2 TEXT_ELEVEN_STYLE = new TextStyle2(-2028352533, false, StyleDefaults.TEXT_ELEVEN);
    /**
     * The group and table entries come in primary and secondary pairs.
     */
    public static final TextStyle2 GROUP_PRIMARY_STYLE = new TextStyle2(1712413383, false, BlockGroup.PRIMARY);
    public static final TextStyle2 TEXT_TWELVE_STYLE = new TextStyle2(-953933134, false, StyleDefaults.TEXT_TWELVE);
    public static final TextStyle2 GROUP_SECONDARY_STYLE = new TextStyle2(-1012707728, false, BlockGroup.SECONDARY);
    public static final TextStyle2 SET_BLOCK_STYLE = new TextStyle2(1664598373, false, SetBlock.DEFAULT);
    public static final TextStyle2 TABLE_PRIMARY_STYLE = new TextStyle2(885816723, false, BlockTable.PRIMARY);
    public static final TextStyle2 TABLE_SECONDARY_STYLE = new TextStyle2(-1658168438, false, BlockTable.SECONDARY);
}
