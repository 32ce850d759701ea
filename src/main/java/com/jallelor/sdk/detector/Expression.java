/*
 * Evaluates arithmetic text to a double by precedence climbing over its characters. Identifiers
 * are looked up in a value map and a function map, and operator characters in an operator map.
 * Apart from the public constructor, all use goes through dispatch. The binding selectors copy
 * only the map they change into a new Expression and share the other two. The evaluate selector
 * builds a new Parser, which reads the three maps of its outer Expression. A ParseException2
 * leaves dispatch undeclared, through sneakyThrow.
 */
package com.jallelor.sdk.detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An arithmetic expression evaluator with named values, named functions and extra binary
 * operators. Every binding returns a new Expression, so a configured instance can be shared.
 * Built in: + - * / ^, unary minus and parentheses.
 */
public final class Expression {

    /** A function called by name with its arguments, read one after the other from a Variable. */
    public interface Function5 {
        double apply(String name, Variable arguments) throws ParseException2;
    }

    /** The body of a binary operator. */
    public interface Operation {
        double apply(Double left, Character operator, Double right);
    }

    /** A binary operator: its symbol, precedence and body. */
    public static final class BinaryOperator {
        final char symbol;
        /**
         * A higher number binds tighter: + and - are 20, * and / are 30, ^ is 40. An operator
         * below the current minimum ends the operand being parsed.
         */
        final int precedence;
        final int rightPrecedence;
        final int kind;
        /**
         * When true, the right operand is parsed at the same precedence, so 2^3^2 groups as
         * 2^(3^2) = 512. When false, it is parsed at one higher, so 8-3-2 is (8-3)-2 = 3.
         */
        final boolean rightAssociative;
        final Operation operation;

        public BinaryOperator(char symbol, int precedence, int rightPrecedence, int kind, boolean rightAssociative, Operation operation) {
            this.symbol = symbol;
            this.precedence = precedence;
            this.rightPrecedence = rightPrecedence;
            this.kind = kind;
            this.rightAssociative = rightAssociative;
            this.operation = operation;
        }
    }

    /** The arguments of one function call; each read returns the next one. */
    public static final class Variable {
        private final List<Double> values;
        /**
         * next only ever rises, so each argument is handed out once and a Variable can't be
         * rewound.
         */
        private int next;

        Variable(List<Double> values) {
            this.values = values;
        }

        /** Selector sum 0: the next argument. */
        public static Object dispatch(Object[] args, int key, int offset, int seed) {
            Variable variable = (Variable) args[0];
            // Every selector returns the next argument, since key and offset are not read. Reading
            // past the end throws IllegalArgumentException, not ParseException2: reading f(1)
            // twice gives 1.0 and then the exception.
            if (variable.next >= variable.values.size()) {
                throw new IllegalArgumentException("Missing function argument");
            }
            return variable.values.get(variable.next++);
        }
    }

    /**
     * After construction nothing in this class puts into these maps, so a map shared between an
     * Expression and one derived from it stays the same for both.
     */
    private final Map<String, Double> values;
    private final Map<String, Function5> functions;
    private final Map<Character, BinaryOperator> operators;

    public Expression() {
        // Each Expression made here gets its own operator map with the five built-ins.
        this(new HashMap<>(), new HashMap<>(), defaultOperators());
    }

    private Expression(Map<String, Double> values, Map<String, Function5> functions, Map<Character, BinaryOperator> operators) {
        this.values = values;
        this.functions = functions;
        this.operators = operators;
    }

    /**
     * With these, 1+2*3 gives 7. -2^2 gives 4, because parseUnary applies the minus to 2 before ^
     * is seen.
     */
    private static Map<Character, BinaryOperator> defaultOperators() {
        Map<Character, BinaryOperator> operators = new HashMap<>();
        operators.put('+', new BinaryOperator('+', 20, 20, 0, false, (l, o, r) -> l + r));
        operators.put('-', new BinaryOperator('-', 20, 20, 0, false, (l, o, r) -> l - r));
        operators.put('*', new BinaryOperator('*', 30, 30, 0, false, (l, o, r) -> l * r));
        operators.put('/', new BinaryOperator('/', 30, 30, 0, false, (l, o, r) -> l / r));
        operators.put('^', new BinaryOperator('^', 40, 40, 0, true, (l, o, r) -> Math.pow(l, r)));
        return operators;
    }

    /**
     * Sum 0 and 12: (expression, name, value) binds a value; sum 11: (expression, name, function)
     * adds a function; sum 21: (expression, operator) adds an operator; sum 3: (expression, text)
     * evaluates the text.
     */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        Expression expression = (Expression) args[0];
        // Only key plus offset is read. Every sum other than 0, 11, 12 and 21 evaluates args[1],
        // so 5 evaluates just as 3 does.
        switch (key + offset) {
            case 0:
            case 12: {
                // The put goes into a copy, so the source Expression keeps its values. Binding a
                // name that already exists replaces it in the copy only.
                Map<String, Double> values = new HashMap<>(expression.values);
                // Any Number is widened, so Integer 3 binds as 3.0. A non-Number throws
                // ClassCastException.
                values.put((String) args[1], ((Number) args[2]).doubleValue());
                return new Expression(values, expression.functions, expression.operators);
            }
            case 11: {
                Map<String, Function5> functions = new HashMap<>(expression.functions);
                // A function with the same name is replaced in the copy.
                functions.put((String) args[1], (Function5) args[2]);
                return new Expression(expression.values, functions, expression.operators);
            }
            case 21: {
                BinaryOperator operator = (BinaryOperator) args[1];
                Map<Character, BinaryOperator> operators = new HashMap<>(expression.operators);
                // The map is keyed by the operator's own symbol, so an operator with '-' replaces
                // binary subtraction for this Expression only. Unary minus is still handled by
                // parseUnary.
                operators.put(operator.symbol, operator);
                return new Expression(expression.values, expression.functions, operators);
            }
            default:
                try {
                    return expression.evaluate((String) args[1]);
                } catch (ParseException2 e) {
                    // sneakyThrow rethrows the same exception object without wrapping it, so it
                    // propagates undeclared and the throw here never completes.
                    throw sneakyThrow(e);
                }
        }
    }

    private double evaluate(String text) throws ParseException2 {
        Parser parser = new Parser(text);
        double result = parser.parseExpression(0);
        // The whole text must be consumed, because parseExpression stops at the first character it
        // can't use. "2 3" parses 2 and then fails on '3' at 2. Trailing spaces pass, since the
        // loop skips them before it returns.
        if (parser.position < text.length()) {
            throw new ParseException2("Unexpected '" + text.charAt(parser.position) + "' at " + parser.position + " in: " + text);
        }
        return result;
    }

    /** Precedence climbing over the text. */
    private final class Parser {
        private final String text;
        /**
         * The parser's only state; every method reads it and moves it forward.
         */
        private int position;

        Parser(String text) {
            this.text = text;
        }

        private void skipSpaces() {
            // Character.isWhitespace also counts tabs and newlines.
            while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
                position++;
            }
        }

        /**
         * Parses one operand, then folds in each operator whose precedence is at least
         * minPrecedence, recursing for the right operand with a higher minimum. Trace 1+2*3 at 0:
         * left is 1. '+' (20) parses its right side at 21, which takes 2, then '*' (30) with 3,
         * giving 6. The result is 7.
         */
        double parseExpression(int minPrecedence) throws ParseException2 {
            double left = parseUnary();
            while (true) {
                skipSpaces();
                if (position >= text.length()) {
                    return left;
                }
                BinaryOperator operator = operators.get(text.charAt(position));
                // An unknown character ends this level without failing, leaving it to the caller;
                // a ')' is left for expect or for evaluate's end check.
                if (operator == null || operator.precedence < minPrecedence) {
                    return left;
                }
                position++;
                double right = parseExpression(operator.rightAssociative ? operator.precedence : operator.precedence + 1);
                left = operator.operation.apply(left, operator.symbol, right);
            }
        }

        /**
         * Minus signs stack through recursion, so --3 is 3. A leading '+' is not accepted and
         * fails in parsePrimary.
         */
        private double parseUnary() throws ParseException2 {
            skipSpaces();
            if (position < text.length() && text.charAt(position) == '-') {
                position++;
                return -parseUnary();
            }
            return parsePrimary();
        }

        private double parsePrimary() throws ParseException2 {
            skipSpaces();
            if (position >= text.length()) {
                throw new ParseException2("Unexpected end of: " + text);
            }
            char c = text.charAt(position);
            // Inside parentheses parsing restarts at precedence 0, so any operator is allowed
            // there. A missing ')' fails in expect.
            if (c == '(') {
                position++;
                double value = parseExpression(0);
                expect(')');
                return value;
            }
            // Scans digits, dots, 'e' or 'E', and a sign right after an exponent letter, then
            // leaves validity to Double.parseDouble. "1.5e-3" gives 0.0015 and ".5" gives 0.5,
            // while "1.2.3" or "1e" fails as an invalid number.
            if (Character.isDigit(c) || c == '.') {
                int start = position;
                while (position < text.length() && (Character.isDigit(text.charAt(position)) || text.charAt(position) == '.'
                        || text.charAt(position) == 'e' || text.charAt(position) == 'E'
                        || ((text.charAt(position) == '+' || text.charAt(position) == '-')
                                && (text.charAt(position - 1) == 'e' || text.charAt(position - 1) == 'E')))) {
                    position++;
                }
                try {
                    return Double.parseDouble(text.substring(start, position));
                } catch (NumberFormatException e) {
                    throw new ParseException2("Invalid number '" + text.substring(start, position) + "' at " + start + " in: " + text);
                }
            }
            // An identifier starts with a letter or '_' and goes on with letters, digits or '_'.
            // Followed by '(', even after spaces, it is a call; otherwise it is a bound value.
            if (Character.isLetter(c) || c == '_') {
                int start = position;
                while (position < text.length() && (Character.isLetterOrDigit(text.charAt(position)) || text.charAt(position) == '_')) {
                    position++;
                }
                String name = text.substring(start, position);
                skipSpaces();
                if (position < text.length() && text.charAt(position) == '(') {
                    position++;
                    // The arguments are evaluated left to right before the function is looked up.
                    // "f()" gives an empty list, and an error inside an argument is reported
                    // before an unknown name.
                    List<Double> arguments = new ArrayList<>();
                    skipSpaces();
                    if (position < text.length() && text.charAt(position) == ')') {
                        position++;
                    } else {
                        arguments.add(parseExpression(0));
                        skipSpaces();
                        while (position < text.length() && text.charAt(position) == ',') {
                            position++;
                            arguments.add(parseExpression(0));
                            skipSpaces();
                        }
                        expect(')');
                    }
                    Function5 function = functions.get(name);
                    if (function == null) {
                        throw new ParseException2("Unknown function: " + name);
                    }
                    // The function gets the name it was called by and reads its arguments in order
                    // through Variable's dispatch. Nothing checks that every argument was read.
                    return function.apply(name, new Variable(arguments));
                }
                // Values and functions have separate maps, so a name bound both ways is a call
                // when followed by '(' and a value otherwise.
                Double value = values.get(name);
                if (value == null) {
                    throw new ParseException2("Unknown value: " + name);
                }
                return value;
            }
            // Reached when an operand starts with any other character: "2*)" fails on ')' at 2.
            throw new ParseException2("Unexpected '" + c + "' at " + position + " in: " + text);
        }

        private void expect(char c) throws ParseException2 {
            // Spaces before the expected character are skipped, so "( 1 + 2 )" parses.
            skipSpaces();
            if (position >= text.length() || text.charAt(position) != c) {
                throw new ParseException2("Expected '" + c + "' at " + position + " in: " + text);
            }
            position++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this rethrows the original exception. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), and the method never returns
        // normally.
        throw (T) thrown;
    }
}
