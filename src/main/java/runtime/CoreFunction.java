/*
 * Implements the script runtime's built-in operations as one native function whose opcode, fixed
 * at construction, picks a single branch of call. The branches cover control flow (blocks, if,
 * switch, key loops), building arrays and objects, reading and writing properties, arithmetic with
 * explicit handling of NaN, infinities and zeros, and string methods. Each branch first checks its
 * argument count and types with Check.require, then works through ConstraintHelper to evaluate
 * nested instruction lists and through Coerce to convert values. Control signals travel as
 * InternalType values: BREAK, RETURN and those with hasValue set stop blocks, loops and switch
 * bodies and are passed back up. State outside the arguments changes through the
 * ExecutionContext's variables and through property writes on target values.
 */
package runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Built-in operations of the script runtime, selected by opcode.
 */
public final class CoreFunction extends NativeFunction {
    /**
     * Chooses the branch of call on every invocation; opcodes 0 to 28 each have their own branch,
     * and any other value, negative ones included, runs the substring branch under default.
     */
    public final int opcode;

    public CoreFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Each branch validates its arguments before doing any work, so a wrong count or type fails in
     * Check.require rather than partway through a side effect; the context is needed only by
     * branches that evaluate nested code or touch variables.
     */
    @Override
    public final RuntimeValue call(ExecutionContext context, RuntimeValue... args) {
        switch (opcode) {
            case 0:
                // Takes exactly two values and yields the first; the second is accepted only to
                // satisfy the count check.
                Check.require(args.length == 2);
                return args[0];
            case 1:
                // Identity operation on a single value.
                Check.require(args.length == 1);
                return args[0];
            case 2:
                // typeof
                {
                    Check.require(args.length == 1);
                    // References and internal types are rejected before classification; any value
                    // not matched below, including arrays and objects, reports "object".
                    Check.require(!(args[0] instanceof ReferenceValue));
                    Check.require(!ConstraintHelper.isInternalType(args[0]));
                    String result;
                    if (args[0] == InternalType.UNDEFINED) {
                        result = "undefined";
                    } else if (args[0] instanceof BooleanValue) {
                        result = "boolean";
                    } else if (args[0] instanceof NumberValue) {
                        result = "number";
                    } else if (args[0] instanceof StringValue) {
                        result = "string";
                    } else if (args[0] instanceof InstructionReference) {
                        result = "function";
                    } else {
                        result = "object";
                    }
                    return new StringValue(result);
                }
            case 3:
                // Arguments are the receiver, the method name as a string, and an array whose
                // elements become the call arguments.
                Check.require(args.length == 3);
                Check.require(args[1] instanceof StringValue);
                Check.require(args[2] instanceof ArrayValue);
                {
                    RuntimeValue receiver = args[0];
                    String functionName = ((StringValue) args[1]).value;
                    ArrayList<RuntimeValue> arguments = ((ArrayValue) args[2]).elements;

                    // A property stored directly in the receiver's own map takes priority; the
                    // null check covers values that carry no property map at all.
                    if (receiver.properties != null && receiver.properties.containsKey(functionName)) {
                        RuntimeValue instructionReference = receiver.getProperty(functionName);
                        if (!(instructionReference instanceof InstructionReference)) {
                            throw new IllegalArgumentException(
                                    ErrorMessages.message("Apply TypeError: ", functionName, " is not a function"));
                        }

                        // An own function property is called through its owner's resolver with
                        // only the listed arguments, and no receiver is added.
                        return ((InstructionReference) instructionReference).owner.resolve(
                                context,
                                arguments.toArray(new RuntimeValue[arguments.size()]));
                    }

                    if (!receiver.hasProperty(functionName)) {
                        throw new IllegalArgumentException(
                                ErrorMessages.message("Apply TypeError: object has no ", functionName, " property"));
                    }
                    // Inherited or built-in methods come from getMethod and take the receiver as
                    // their first argument.
                    Resolver2 methodResolver = receiver.getMethod(functionName);
                    // Inserting at position 0 changes the element list of the array passed as
                    // args[2] itself, so that array grows by one entry after this call.
                    arguments.add(0, receiver);
                    return methodResolver.resolve(context, arguments.toArray(new RuntimeValue[arguments.size()]));
                }
            case 4:
                // Assignment to an existing variable: args[0] names it and args[1] is the value; a
                // name the context does not already hold throws instead of creating a variable.
                Check.require(args.length == 2);
                Check.require(args[0] instanceof StringValue);
                {
                    String targetName = ((StringValue) args[0]).value;
                    if (!context.hasVariable(targetName)) {
                        throw new IllegalStateException("Attempting to assign to undefined variable " + targetName);
                    } else {
                        context.setVariable(args[1], targetName);
                        // Returning the assigned value lets an assignment be used inside a larger
                        // expression.
                        return args[1];
                    }
                }
            case 5:
                // Runs a block: each element is evaluated in order, and an empty block yields
                // UNDEFINED.
                Check.require(args.length == 1);
                Check.require(args[0] instanceof ArrayValue);
                {
                    RuntimeValue result = InternalType.UNDEFINED;
                    for (RuntimeValue arg : ((ArrayValue) args[0]).elements) {
                        RuntimeValue returnOrBreak = ConstraintHelper.resolveValue(context, arg);
                        // Ordinary results and internal types without a value are dropped; only
                        // BREAK, RETURN or an InternalType with hasValue ends the block early and
                        // becomes its result.
                        if (returnOrBreak instanceof InternalType) {
                            if (returnOrBreak == InternalType.BREAK || returnOrBreak == InternalType.RETURN
                                    || ((InternalType) returnOrBreak).hasValue) {
                                result = returnOrBreak;
                                break;
                            }
                        }
                    }
                    return result;
                }
            case 6:
                {
                    // Builds an array literal from all arguments in order; with zero arguments it
                    // yields an empty array.
                    final ArrayList<RuntimeValue> elements = new ArrayList<>();
                    for (int i = 0; i < args.length; ++i) {
                        final RuntimeValue arg = args[i];
                        // Among internal types, only UNDEFINED and NULL may become elements; any
                        // other signal value fails the check.
                        Check.require(!(arg instanceof InternalType) || arg == InternalType.UNDEFINED
                                || arg == InternalType.NULL);
                        elements.add(arg);
                    }

                    return new ArrayValue(elements);
                }

            case 7:
                {
                    // Builds an object literal from alternating key and value arguments, with each
                    // key converted to a string.
                    final HashMap<String, RuntimeValue> propertiesStore = new HashMap<>();
                    // The bound args.length - 1 drops an unpaired trailing argument: with 3
                    // arguments only i = 0 runs, so the third is ignored. A repeated key keeps the
                    // later value, because put replaces the earlier entry.
                    for (int i = 0; i < args.length - 1; i += 2) {
                        final String key = Coerce.toStringValue(args[i]);
                        final RuntimeValue value = args[i + 1];

                        // Only null and undefined may be stored among the internal types.
                        if (value instanceof InternalType) {
                            if (value != InternalType.NULL && value != InternalType.UNDEFINED) {
                                throw new IllegalStateException("Illegal InternalType found in CreateObject.");
                            }
                        }
                        propertiesStore.put(key, value);
                    }
                    return new ObjectValue(propertiesStore);
                }
            case 8:
                {
                    // Returns the last operand.
                    final int operandCount = args.length;
                    // Evaluates to the final operand, so at least one operand is required.
                    Check.require(operandCount > 0);
                    return args[operandCount - 1];
                }
            case 9:
                // Loop over the keys of an object, binding each to the named variable.
                {
                    // Arguments are the loop variable's name, the object whose keys are walked,
                    // and the body as an instruction array.
                    Check.require(args.length == 3);
                    Check.require(args[0] instanceof StringValue);

                    String identifierName = ((StringValue) args[0]).value;
                    // The loop variable must already exist, since each key is stored through
                    // setVariable rather than declared.
                    Check.require(context.hasVariable(identifierName));
                    RuntimeValue object = args[1];
                    Check.requireObject(object);
                    RuntimeValue bodyValue = args[2];
                    Check.require(bodyValue instanceof ArrayValue);
                    ArrayList<RuntimeValue> body = ((ArrayValue) bodyValue).elements;

                    for (Iterator<RuntimeValue> it = object.keys(); it.hasNext(); ) {
                        RuntimeValue property = it.next();
                        // The key is written into the variable before each run of the body, so the
                        // body sees the current key.
                        context.setVariable(property, identifierName);
                        InternalType normal = ConstraintHelper.evaluateList(context, body);
                        // BREAK ends the loop with UNDEFINED; a result with hasValue set is
                        // returned immediately; anything else continues with the next key.
                        if (normal == InternalType.BREAK) {
                            break;
                        } else if (normal.hasValue) {
                            return normal;
                        }
                    }
                    return InternalType.UNDEFINED;
                }
            case 10:
                // Property read: target and property key; strings are allowed as targets and other
                // nullish values are rejected.
                Check.require(args.length == 2);
                {
                    RuntimeValue target = args[0];
                    Check.require((target instanceof StringValue) || !ConstraintHelper.isNullish(target));
                    Check.require(!ConstraintHelper.isInternalType(target));
                    RuntimeValue propertyRaw = args[1];
                    Check.require(!ConstraintHelper.isInternalType(propertyRaw));
                    // The string form of the key drives every special case below; the raw value is
                    // also kept for numeric conversion.
                    String property = Coerce.toStringValue(propertyRaw);

                    if (target instanceof ArrayValue) {
                        // Special case ability of array values to have length property
                        ArrayValue array = (ArrayValue) target;
                        // Arrays answer "length" with their element count instead of looking up a
                        // stored property.
                        if ("length".equals(property)) {
                            return new NumberValue((double) array.elements.size());
                        }
                        // Special case retrieval of array elements
                        double numericIndex = Coerce.toNumber(propertyRaw);
                        // Only whole numbers can be indices; a key such as "1.5" falls through to
                        // the general property lookup.
                        if (numericIndex == Math.floor(numericIndex)) {
                            // Integer Value
                            // Special case for integer indices.
                            int index = (int) numericIndex;
                            // The key must be the exact text of its integer, so "2" selects
                            // element 2 but a key like "02" is never treated as an index.
                            if (property.equals(Integer.toString(index))) {
                                RuntimeValue element = array.getElement(index);
                                // An UNDEFINED element does not end the lookup; it falls through
                                // to getProperty on the array like any other key.
                                if (element != InternalType.UNDEFINED) {
                                    return element;
                                }
                            }
                        }
                    } else if (target instanceof StringValue) {
                        // Special case Strings
                        StringValue targetString = (StringValue) target;
                        // Strings answer "length" with their character count.
                        if ("length".equals(property)) {
                            return new NumberValue((double) targetString.value.length());
                        }
                        // Special case retrieval of string indices.
                        double numericIndex = Coerce.toNumber(propertyRaw);
                        if (numericIndex == Math.floor(numericIndex)) {
                            // Integer Value
                            // Special case for integer indices.
                            int index = (int) numericIndex;
                            // Example: "abc" with key "1" gives index 1 and the one-character
                            // string "b"; key "5" passes the text test but fails the range test.
                            if (property.equals(Integer.toString(index))) {
                                // Out-of-range indices yield undefined.
                                if (index >= 0 && index < targetString.value.length()) {
                                    return new StringValue(String.valueOf(targetString.value.charAt(index)));
                                }
                            }
                        }

                        // String targets never reach getProperty; any key that is not length or an
                        // in-range index yields UNDEFINED.
                        return InternalType.UNDEFINED;
                    }

                    // Perform default way of retrieving properties.
                    return target.getProperty(property);
                }

            case 11:
                // Conditional: a condition, a then-list and an optional else-list, both given as
                // instruction arrays.
                Check.require(args.length == 2 || args.length == 3);
                Check.require(args[1] instanceof ArrayValue);
                if (args.length == 3) {
                    Check.require(args[2] instanceof ArrayValue);
                }
                {
                    ArrayList<RuntimeValue> instructionList = new ArrayList<>();
                    // When the condition is false and no else-list is given, the empty list
                    // created above is evaluated instead.
                    if (Coerce.toBoolean(args[0])) {
                        instructionList = ((ArrayValue) args[1]).elements;
                    } else {
                        if (args.length > 2) {
                            instructionList = ((ArrayValue) args[2]).elements;
                        }
                    }

                    InternalType normal = ConstraintHelper.evaluateList(context, instructionList);
                    // The list's signal, such as BREAK or a returned value, is handed upward so an
                    // enclosing block or loop can act on it.
                    return ConstraintHelper.isInternalType(normal) ? normal : InternalType.UNDEFINED;
                }
            case 12:
                // Accepts zero or one argument; a missing argument is replaced by UNDEFINED.
                Check.require(args.length <= 1);
                {
                    RuntimeValue argument = args.length > 0 ? args[0] : InternalType.UNDEFINED;
                    // Produces a new InternalType wrapping the argument; the block, loop and
                    // switch branches of this method pass such a value upward when its hasValue
                    // flag is set.
                    return new InternalType(argument);
                }
            case 13:
                // Property write with target, key and value; none of the three may be an internal
                // type.
                Check.require(args.length == 3);
                {
                    RuntimeValue target = args[0];
                    RuntimeValue property = args[1];
                    RuntimeValue value = args[2];

                    Check.require(target != InternalType.NULL);
                    Check.require(target != InternalType.UNDEFINED);
                    Check.require(!ConstraintHelper.isInternalType(target));
                    Check.require(!ConstraintHelper.isInternalType(property));
                    Check.require(!ConstraintHelper.isInternalType(value));

                    if (!ConstraintHelper.isNullish(target)) {
                        String propertyString = Coerce.toStringValue(property);
                        if (target instanceof ObjectValue) {
                            ObjectValue object = (ObjectValue) target;
                            // A sealed object ignores the write without an error, yet the call
                            // still returns the value below.
                            if (!object.sealed) {
                                object.setProperty(value, propertyString);
                            }
                        } else {
                            if (target instanceof ArrayValue) {
                                ArrayValue array = (ArrayValue) target;
                                // Setting "length" on an array resizes it; the new length must be
                                // a finite whole number.
                                if ("length".equals(propertyString)) {
                                    double newLength = Coerce.toNumber(value);
                                    Check.require(!Double.isInfinite(newLength) && newLength == Math.floor(newLength));
                                    array.setLength((int) newLength);
                                    return value;
                                }
                                // Special case assignment of array elements
                                double numericIndex = Coerce.toNumber(property);
                                // Negative, infinite or NaN keys fail this test, because NaN >= 0
                                // is false, and become ordinary properties through setProperty
                                // below.
                                if (!Double.isInfinite(numericIndex) && numericIndex >= 0) {
                                    // Integer Value
                                    // Special case for integer indices.
                                    int index = (int) numericIndex;
                                    // Only canonical integer text counts as an index, so "3"
                                    // writes element 3 while "3.0" is stored as a named property.
                                    if (propertyString.equals(Integer.toString(index))) {
                                        if (index < 0) {
                                            throw new IndexOutOfBoundsException();
                                        }
                                        ArrayList<RuntimeValue> elements = array.elements;
                                        // Writing past the end extends the array first, so set has
                                        // a slot to fill. Example: with 2 elements, key "5" calls
                                        // setLength(6) and then fills index 5.
                                        if (index >= elements.size()) {
                                            array.setLength(index + 1);
                                        }
                                        elements.set(index, value);
                                        return value;
                                    }
                                }
                            }
                            target.setProperty(value, propertyString);
                        }
                    }
                }
                // Every path that does not throw, including sealed objects and nullish targets,
                // returns the value argument.
                return args[2]; // SetProperty resolves to the value that was set.
            case 14:
                // Switch: a selector, the case expressions, and the bodies in the same order,
                // optionally followed by one extra body.
                Check.require(args.length == 3);
                Check.require(args[1] instanceof ArrayValue);
                Check.require(args[2] instanceof ArrayValue);
                {
                    RuntimeValue selector = args[0];

                    ArrayList<RuntimeValue> expressionList = ((ArrayValue) args[1]).elements;
                    ArrayList<RuntimeValue> bodyList = ((ArrayValue) args[2]).elements;

                    RuntimeValue result = InternalType.UNDEFINED;

                    // At most one extra body, used as the default case.
                    Check.require(bodyList.size() <= expressionList.size() + 1);

                    // Once a case matches, the following bodies run without their expressions
                    // being evaluated, which gives fall-through until a BREAK.
                    boolean haveEnteredSwitchCase = false;
                    for (int i = 0; i < expressionList.size(); ++i) {
                        if (!haveEnteredSwitchCase) {
                            // Case expressions are evaluated lazily and compared with strict
                            // equality, so expressions after the first match are never evaluated.
                            if (!Coerce.strictEquals(selector,
                                    ConstraintHelper.resolveValue(context, expressionList.get(i)))) {
                                continue;
                            }
                        }
                        RuntimeValue bodyResult = ConstraintHelper.resolveValue(context, bodyList.get(i));
                        haveEnteredSwitchCase = true;
                        // Plain body results are ignored; only internal types can end the switch.
                        if (!(bodyResult instanceof InternalType)) {
                            continue;
                        }
                        if (bodyResult == InternalType.RETURN ||
                            ((InternalType) bodyResult).hasValue) {
                            return bodyResult;
                        }
                        // break is represented by this value
                        if (bodyResult == InternalType.BREAK) {
                            // BREAK ends the switch with result, which is still UNDEFINED at this
                            // point, and skips the default body.
                            return result;
                        }
                    }
                    // Execute default case if the list of expressions is smaller than the list of
                    // bodies.
                    if (expressionList.size() < bodyList.size()) {
                        RuntimeValue bodyResult = ConstraintHelper.resolveValue(context, bodyList.get(bodyList.size() - 1));
                        if (bodyResult instanceof InternalType) {
                            // Only RETURN or a value-carrying signal from the default body becomes
                            // the result; a BREAK there still yields UNDEFINED.
                            if (bodyResult == InternalType.RETURN ||
                                ((InternalType) bodyResult).hasValue) {
                                result = bodyResult;
                            }
                        }
                    }
                    return result;
                }
            case 15: // add (addition or concatenation)
                Check.require(args.length == 2);
                {
                    final RuntimeValue leftOperand = args[0];
                    final RuntimeValue rightOperand = args[1];

                    // Only null and undefined may be used among the internal types.
                    if (leftOperand instanceof InternalType) {
                        if (leftOperand != InternalType.NULL && leftOperand != InternalType.UNDEFINED) {
                            throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                        }
                    }
                    if (rightOperand instanceof InternalType) {
                        if (rightOperand != InternalType.NULL && rightOperand != InternalType.UNDEFINED) {
                            throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                        }
                    }

                    RuntimeValue leftPrimitiveOperand = leftOperand;
                    RuntimeValue rightPrimitiveOperand = rightOperand;

                    // Objects, arrays and function references are turned into their string forms
                    // first, so any of them makes the addition a concatenation.
                    if (leftOperand instanceof ObjectValue || leftOperand instanceof ArrayValue
                            || leftOperand instanceof InstructionReference) {
                        leftPrimitiveOperand = new StringValue(Coerce.toStringValue(leftOperand));
                    }
                    if (rightOperand instanceof ObjectValue || rightOperand instanceof ArrayValue
                            || rightOperand instanceof InstructionReference) {
                        rightPrimitiveOperand = new StringValue(Coerce.toStringValue(rightOperand));
                    }

                    // One string operand makes the result a concatenation of both string forms;
                    // otherwise both operands, such as numbers, booleans, null or undefined, go to
                    // numeric addition.
                    if (leftPrimitiveOperand instanceof StringValue
                            || rightPrimitiveOperand instanceof StringValue) {
                        return new StringValue(Coerce.toStringValue(leftPrimitiveOperand)
                                + Coerce.toStringValue(rightPrimitiveOperand));
                    } else {
                        return new NumberValue(Coerce.addValues(leftPrimitiveOperand, rightPrimitiveOperand));
                    }
                }
            case 16:
                // Division with the special cases handled explicitly before dividing; both
                // operands are converted to numbers first.
                Check.require(args.length == 2);
                {
                    final RuntimeValue leftOperand = args[0];
                    final RuntimeValue rightOperand = args[1];
                    final double leftFloat = Coerce.toNumber(leftOperand);
                    final double rightFloat = Coerce.toNumber(rightOperand);

                    if (Double.isNaN(leftFloat) || Double.isNaN(rightFloat)) {
                        return new NumberValue(Double.NaN);
                    } else if (Double.isInfinite(leftFloat) && Double.isInfinite(rightFloat)) {
                        return new NumberValue(Double.NaN);
                    } else {
                        // Same sign is false, opposite sign is true
                        boolean same_sign = (Double.compare(leftFloat, 0) < 0) ^ (Double.compare(rightFloat, 0) < 0);
                        if (Double.isInfinite(leftFloat) && !Double.isInfinite(rightFloat)) {
                            return new NumberValue(same_sign ? Double.NEGATIVE_INFINITY
                                    : Double.POSITIVE_INFINITY);
                        } else if (!Double.isInfinite(leftFloat) && Double.isInfinite(rightFloat)) {
                            // A finite number divided by an infinity always returns positive 0.0;
                            // the sign is not carried over.
                            return new NumberValue(0.0);
                        } else if (leftFloat == 0) {
                            if (rightFloat == 0) {
                                // Zero divided by zero is NaN; zero divided by any other finite
                                // number is positive 0.0.
                                return new NumberValue(Double.NaN);
                            } else {
                                return new NumberValue(0.0);
                            }
                        } else {
                            // A finite nonzero number over zero gives an infinity signed by the
                            // two operands, for example -6 over 0 gives negative infinity; all
                            // other cases divide normally, so 7 over 2 gives 3.5.
                            if (!Double.isInfinite(leftFloat) && leftFloat != 0 && rightFloat == 0) {
                                return new NumberValue(same_sign ? Double.NEGATIVE_INFINITY
                                        : Double.POSITIVE_INFINITY);
                            } else {
                                return new NumberValue(leftFloat / rightFloat);
                            }
                        }
                    }
                }
            case 17:
                Check.require(args.length == 2);
                {
                    final RuntimeValue leftOperand = args[0];
                    final RuntimeValue rightOperand = args[1];
                    final double leftFloat = Coerce.toNumber(leftOperand);
                    final double rightFloat = Coerce.toNumber(rightOperand);

                    // Remainder: NaN in either operand, an infinite dividend or a zero divisor
                    // gives NaN.
                    if (Double.isNaN(leftFloat) || Double.isNaN(rightFloat)) {
                        return new NumberValue(Double.NaN);
                    } else if (Double.isInfinite(leftFloat) || rightFloat == 0) {
                        return new NumberValue(Double.NaN);
                    } else if (!Double.isInfinite(leftFloat) && Double.isInfinite(rightFloat)) {
                        // A finite dividend with an infinite divisor is returned unchanged, and a
                        // zero dividend is returned as is, which keeps its sign.
                        return new NumberValue(leftFloat);
                    } else if (leftFloat == 0 && rightFloat != 0 && !Double.isInfinite(rightFloat)) {
                        return new NumberValue(leftFloat);
                    } else {
                        // Java's % keeps the dividend's sign, so -7 remainder 2 gives -1.0.
                        return new NumberValue(leftFloat % rightFloat);
                    }
                }
            case 18:
                Check.require(args.length == 2);
                {
                    final RuntimeValue leftOperand = args[0];
                    final RuntimeValue rightOperand = args[1];
                    final double leftFloat = Coerce.toNumber(leftOperand);
                    final double rightFloat = Coerce.toNumber(rightOperand);

                    if (Double.isNaN(leftFloat) || Double.isNaN(rightFloat)) {
                        return new NumberValue(Double.NaN);
                    } else if ((Double.isInfinite(leftFloat) && rightFloat == 0)
                            || (leftFloat == 0 && Double.isInfinite(rightFloat))) {
                        return new NumberValue(Double.NaN);
                    } else if (!Double.isInfinite(leftFloat) && !Double.isInfinite(rightFloat)) {
                        return new NumberValue(leftFloat * rightFloat);
                    } else {
                        // Same sign is false, opposite sign is true
                        boolean same_sign = (Double.compare(leftFloat, 0) < 0) ^ (Double.compare(rightFloat, 0) < 0);
                        return new NumberValue(same_sign ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                    }
                }
            case 19:
                Check.require(args.length == 2);
                {
                    // a - b = a + (-b)
                    return new NumberValue(Coerce.addValues(
                            args[0],
                            new NumberValue(-Coerce.toNumber(args[1]))
                    ));
                }
            case 20:
                // Character at an index: the index defaults to 0 and is converted with
                // Coerce.toInteger.
                Check.require(args.length == 1 || args.length == 2);
                Check.require(args[0] instanceof StringValue);
                {
                    String string = ((StringValue) args[0]).value;
                    int index = 0;
                    if (args.length == 2) {
                        index = (int) Coerce.toInteger(args[1]);
                    }
                    // An index outside the string gives an empty string rather than an error, so
                    // "abc" at 5 gives "".
                    if (index >= 0 && index < string.length()) {
                        return new StringValue(String.valueOf(string.charAt(index)));
                    } else {
                        return new StringValue("");
                    }
                }
            case 21:
                // Concatenation: the first argument must already be a string and each later one is
                // appended in its string form.
                Check.require(args.length > 0);
                Check.require(args[0] instanceof StringValue);
                {
                    StringBuilder stringBuff = new StringBuilder(((StringValue) args[0]).value);
                    for (int i = 1; i < args.length; ++i) {
                        stringBuff.append(Coerce.toStringValue(args[i]));
                    }
                    return new StringValue(stringBuff.toString());
                }
            case 22:
                Check.require(args.length == 2 || args.length == 3);
                Check.require(args[0] instanceof StringValue);
                {
                    String subjectString = ((StringValue) args[0]).value;
                    String searchString = Coerce.toStringValue(args[1]);
                    // The start position is clamped to the range 0 to the string length before the
                    // search. Example: "banana", "an", 2 starts at index 2 and finds 3.
                    double fromIndex = args.length < 3 ? 0.0 : Coerce.toInteger(args[2]);
                    int result = subjectString.indexOf(searchString,
                            (int) Math.min(Math.max(fromIndex, 0.0), subjectString.length()));
                    return new NumberValue((double) result);
                }
            case 23:
                Check.require(args.length == 2 || args.length == 3);
                Check.require(args[0] instanceof StringValue);
                {
                    String subjectString = ((StringValue) args[0]).value;
                    String searchString = Coerce.toStringValue(args[1]);
                    // Last-index search defaults to starting from the end; a NaN third argument is
                    // treated as absent.
                    double fromIndex = Double.POSITIVE_INFINITY;
                    if (args.length == 3 && !Double.isNaN(Coerce.toNumber(args[2]))) {
                        fromIndex = Coerce.toInteger(args[2]);
                    }
                    // Example: "banana" and "a" with no start clamp infinity to 6, and the search
                    // finds index 5.
                    int result = subjectString.lastIndexOf(searchString,
                            (int) Math.min(Math.max(fromIndex, 0.0), subjectString.length()));
                    return new NumberValue((double) result);
                }
            case 24:
                Check.require(args.length == 1 || args.length == 2);
                Check.require(args[0] instanceof StringValue);
                {
                    String subject = ((StringValue) args[0]).value;
                    String regex = "";
                    if (args.length >= 2) {
                        regex = Coerce.toStringValue(args[1]);
                    }
                    // The pattern is a Java regular expression, so invalid syntax throws from
                    // Pattern.compile. With no pattern, the empty regex matches the empty string
                    // at position 0.
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(subject);
                    RuntimeValue returnVal = InternalType.NULL;
                    // Only the first match is returned, as a one-element array holding its text;
                    // with no match the result is NULL.
                    if (matcher.find()) {
                        ArrayList<RuntimeValue> match = new ArrayList<RuntimeValue>();
                        match.add(new StringValue(matcher.group()));
                        returnVal = new ArrayValue(match);
                    }
                    return returnVal;
                }
            case 25:
                // Replace: the search text is literal, not a pattern, and only its first
                // occurrence is replaced; one argument returns a copy of the subject.
                Check.require(args.length > 0 && args.length <= 3);
                Check.require(args[0] instanceof StringValue);
                {
                    String subject = ((StringValue) args[0]).value;
                    if (args.length == 1) {
                        return new StringValue(subject);
                    }
                    String search = Coerce.toStringValue(args[1]);
                    // A missing replacement stays UNDEFINED and is inserted in its string form.
                    RuntimeValue replacement = InternalType.UNDEFINED;
                    if (args.length >= 3) {
                        replacement = args[2];
                    }
                    int decision_index = subject.indexOf(search);

                    if (decision_index == -1) {
                        return new StringValue(subject);
                    }

                    // When a function value is supplied as the replacement argument, we need to
                    // evaluate it and retrieve the result by calling it.
                    if (replacement instanceof InstructionReference) {
                        StringValue matchArg = new StringValue(search);
                        NumberValue thirdArg = new NumberValue((double) (decision_index));
                        StringValue oldString = new StringValue(subject);

                        InstructionReference instruction = (InstructionReference) replacement;
                        replacement = instruction.owner.resolve(context, matchArg, thirdArg, oldString);
                    }

                    String replacementStr = Coerce.toStringValue(replacement);
                    // Example: subject "a-b-c", search "-", replacement "+" finds index 1, and the
                    // parts "a", "+" and "b-c" are passed to PathBuilder.join.
                    return new StringValue(PathBuilder.join(
                            subject.substring(0, decision_index),
                            replacementStr,
                            subject.substring(decision_index + search.length())
                    ));
                }
            case 26:
                Check.require(args.length == 1 || args.length == 2);
                Check.require(args[0] instanceof StringValue);
                {
                    String subjectString = ((StringValue) args[0]).value;
                    String regex = "";
                    if (args.length >= 2) {
                        regex = Coerce.toStringValue(args[1]);
                    }
                    // Search: the start index of the first regex match, or -1 when nothing
                    // matches.
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(subjectString);
                    RuntimeValue returnVal = new NumberValue(-1.0);
                    if (matcher.find()) {
                        returnVal = new NumberValue((double) matcher.start());
                    }
                    return returnVal;
                }
            case 27:
                Check.require(args.length > 0 && args.length <= 3);
                Check.require(args[0] instanceof StringValue);
                {
                    String string = ((StringValue) args[0]).value;
                    // Slice: negative positions count back from the end. Example: "hello" with
                    // start -3 gives start 2 and end 5, which is "llo".
                    double startAsDouble = args.length >= 2 ? Coerce.toInteger(args[1]) : 0;
                    double endAsDouble = string.length();
                    // An explicit UNDEFINED end is treated like a missing end, meaning the full
                    // length.
                    if (args.length == 3 && args[2] != InternalType.UNDEFINED) {
                        endAsDouble = Coerce.toInteger(args[2]);
                    }
                    int start = (int) (startAsDouble
                            < 0 ? Math.max(string.length() + startAsDouble, 0) : Math.min(startAsDouble, string.length()));
                    // An end before the start clamps the length to 0, so the result is an empty
                    // string rather than an exception.
                    int length = Math.max(0, (int) (endAsDouble
                            < 0 ? Math.max(string.length() + endAsDouble, 0) : Math.min(endAsDouble, string.length())) - start);

                    return new StringValue(string.substring(start, start + length));
                }
            case 28:
                Check.require(args.length == 1 || args.length == 2);
                Check.require(args[0] instanceof StringValue);
                {
                    ArrayList<RuntimeValue> elements = new ArrayList<RuntimeValue>();
                    if (args.length == 1) {
                        // Without a delimiter the result is an array holding the original string
                        // value.
                        elements.add(args[0]);
                    } else {
                        String str = (((StringValue) args[0]).value);
                        String delim = Coerce.toStringValue(args[1]);

                        // The delimiter is a regular expression for String.split. The limit of -1
                        // keeps trailing empty parts, so "a,b," split on "," gives "a", "b" and
                        // "".
                        String[] split_result = str.split(delim, delim.isEmpty() ? 0 : -1);
                        // With an empty delimiter, drop the leading empty string component.
                        int substringOffset = 0;
                        // An empty delimiter uses limit 0 and splits into single characters; a
                        // leading empty part, if split produces one, is skipped.
                        if (delim.isEmpty() && split_result.length > 0 && split_result[0].isEmpty()) {
                            substringOffset = 1;
                        }
                        for (int i = substringOffset; i < split_result.length; ++i) {
                            elements.add(new StringValue(split_result[i]));
                        }

                    }
                    return new ArrayValue(elements);
                }
            default:
                // Substring
                Check.require(args.length > 0 && args.length <= 3);
                Check.require(args[0] instanceof StringValue);
                {
                    String string = ((StringValue) args[0]).value;
                    // Substring: a missing start is taken as UNDEFINED and passed through
                    // Coerce.toInteger like any other start.
                    RuntimeValue iv = InternalType.UNDEFINED;
                    if (args.length >= 2) {
                        iv = args[1];
                    }
                    double startAsDouble = Coerce.toInteger(iv);
                    double endAsDouble = string.length();
                    if (args.length == 3 && args[2] != InternalType.UNDEFINED) {
                        // Unlike the start, the end argument is first resolved through
                        // ConstraintHelper.resolveValue before it is converted.
                        endAsDouble = Coerce.toInteger(ConstraintHelper.resolveValue(context, args[2]));
                    }
                    // Negative positions clamp to 0 and large ones to the length, and reversed
                    // bounds are swapped, so "hello" with 4 and 1 gives substring(1, 4), which is
                    // "ell".
                    int start = (int) Math.max(startAsDouble, 0);
                    int end = (int) Math.max(endAsDouble, 0);
                    start = Math.min(start, string.length());
                    end = Math.min(end, string.length());
                    return new StringValue(string.substring(Math.min(start, end), Math.max(start, end)));
                }
        }
    }
}
