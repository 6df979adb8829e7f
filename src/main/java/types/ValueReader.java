/*
 * Abstract reader of values from a token stream: subclasses implement the read variants and the
 * modifier and value-type hooks. The static readScalar gives a shared conversion of the current
 * token into a String, Integer, Double or Boolean.
 */
package types;

import context.ReadContext;

import meta.PropertyInfo;
import meta.TypeInfo;

import model.InclusionMode;

import stream.TokenKind;
import stream.TokenParser;

public abstract class ValueReader
{
    // Reads the current scalar token only when it fits the expected class.
    public static Object readScalar(TokenParser parser, TypeInfo prop)
    {
        Class<?> cls;
        // The result stays null when there is no current token, when the token is not one of the
        // handled kinds, or when the class does not fit.
        Object v = null;
        cls = prop.rawClass;
        TokenKind token = parser.currentToken();
        if (token != null) {
            // Ordinals 7 to 11 are treated as text, int, double, true and false tokens by the
            // getters they call; ordinal 8 with an Object-typed property gives the int as an
            // Integer.
            switch (token.ordinal())
            {
                case 7:
                    // isAssignableFrom accepts the exact class and any supertype, so a property
                    // typed Object or CharSequence also receives the text.
                    if (cls.isAssignableFrom(String.class)) {
                        v = parser.getText();
                    }
                    break;
                case 8:
                    if (cls.isAssignableFrom(Integer.class)) {
                        v = parser.getIntValue();
                    }
                    break;
                case 9:
                    if (cls.isAssignableFrom(Double.class)) {
                        v = parser.getDoubleValue();
                    }
                    break;
                case 10:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        v = Boolean.TRUE;
                    }
                    break;
                case 11:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        v = Boolean.FALSE;
                    }
                    break;
                default:
                    break;
            }
        }
        return v;
    }

    public abstract Object readValue(TokenParser p, ReadContext ctxt);

    public abstract Object readWithType(TokenParser p, ReadContext ctxt);

    public abstract Object readInto(TokenParser p, ReadContext ctxt);

    public abstract Object readOrNull(TokenParser p, ReadContext ctxt); 

    public abstract ValueReader withModifier(PropertyInfo community);
    
    public abstract InclusionMode getValueType();  
}
