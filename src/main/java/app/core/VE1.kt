package app.core

/**
 * R8's names of the object SwitchLambda's case 23 makes and the one it is made from. Not identified: no
 * served lambda of that case's place in the group makes a class of VE1's place from one of tR's. Only what
 * the case uses: a VE1 holds the tR it is made from.
 */
interface tR

class VE1(@JvmField val a: tR)
