/*
 * A membership condition: a Term of kind In created with no value, whose values are added later
 * and printed as a bracketed list.
 */
package org.melmezo.asset.internal.query.ast;

import java.util.Iterator;

/**
 * Filter expression property is in set of values.
 *
 */
public class In extends Term {
    public In(String name) {
        super(name, OperatorKind.In);
    }


    @Override
    public String toString() {
        final StringBuilder value = new StringBuilder();
        value.append( "[" );
        final Iterator<String> valueIterator = this.getValues().iterator();
        while(valueIterator.hasNext()) {
            final String _value = valueIterator.next();
            value.append(_value);
            if(valueIterator.hasNext()) {
                value.append(", ");
            }
        }
        value.append( "]" );
        // Example: color with values red and blue gives "color in [red, blue]".
        return String.format("%s in %s", this.getPropertyName(), value);
    }
}
