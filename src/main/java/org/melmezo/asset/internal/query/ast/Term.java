package org.melmezo.asset.internal.query.ast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Equality condition, with options left and right type.
 *
 */
public abstract class Term extends Node {
    private String propertyName;
    /**
     * Single-value operators use element 0. In uses all elements.
     */
    private List<String> values = new ArrayList<String>(1); // Holds multiple values for the in operator
    private OperatorKind kind;
    private Datatype datatype = null;

    /**
     * The value is stored as given. Unlike setValue, this constructor adds no quoting.
     */
    protected Term(String name, OperatorKind kind, String value) {
        this.propertyName = name;
        this.kind = kind;
        this.addValue(value);
    }

    protected Term(String name, OperatorKind kind) {
        this.propertyName = name;
        this.kind = kind;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Splits a path such as "a/b" into [a, b]. A null name gives an empty list.
     */
    public List<String> getPropertyNameList() {
        List<String> response = new ArrayList<String>();
        if(propertyName != null) {
            String[] parts = propertyName.split("/");
            for(int i=0; i < parts.length; i++)
                response.add(parts[i]);

            return response;
        }
        return response;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Returns the first value of the list
     * @return
     */
    public String getValue() {
        // Throws if no value was ever added, which is the case for a fresh In.
        if (datatype == null)
            return values.get(0);

        // With a datatype, the output looks like "x"^^xsd:dateTime.
        return String.format("%s^^xsd:%s", values.get(0), datatype.toString());
    }

    /**
     * Gets the values list
     *
     * @return
     */
    public List<String> getValues() { return values; }

    /**
     * Adds a value to the values list
     *
     * @param value
     */
    public void addValue(String value) { this.values.add(value); }

    /**
     * Sets a unique value String value
     *
     * Since the value can be either an integer or boolean, the value passed in must be in sparql
     * format, i.e. strings must be quoted.
     * If the supplied value does not start with a '\"' and end with a '\"' then the value will be assumed to be a
     * string type, i.e. the value will be automatically wrapped with quotes.
     *
     * @param value the value
     */
    public void setValue(String value) {
        // Replaces only element 0, so at least one value must already exist. Any other value is
        // wrapped in quotes.
        if(value.startsWith("\"") && value.endsWith("\""))
            this.values.set(0, value);
        else
            this.values.set(0, String.format("\"%s\"", value));
    }

    /**
     * The integer 5 is stored as "5" in quotes, because its string form is not quoted.
     */
    public void setValue(Integer value) {
        // Clearing the datatype drops any ^^xsd suffix from getValue.
        setDatatype(null); // Datatype is integer by default
        setValue(value.toString());
    }

    public void setValue(Boolean value) {
        setDatatype(null); // Datatype is boolean by default
        setValue(value.toString());
    }
    
    public void setValue(URI value) {
        setDatatype(null); // Datatype is URI
        // The angle-bracketed URI is stored as is, without surrounding quotes.
        this.values.set(0, String.format("<%s>", value.toString()));
    }

    public OperatorKind getOperatorKind() {
        return kind;
    }

    /**
     * Gets the operator string that takes the kind OperatorKind
     *
     */
    public String getOperator() {
    	// Every OperatorKind constant is covered, so the switch returns a symbol for each of them.
    	switch(kind) {

		case Equal: return "=";
		case NotEqual: return "!=";
		case LessThan: return "<";
		case LessThanOrEqual: return "<=";
		case GreaterThan: return ">";
		case GreaterThanOrEqual: return ">=";
		case In: return "in";
		}

    	return null;
    }

    /**
     * Gets the datatype (Optional)
     *
     * @return
     */
    public Datatype getDatatype() { return datatype; }

    /**
     * Sets the datatype (Optional)
     *
     * @param datatype
     */
    public void setDatatype(Datatype datatype) {
        this.datatype = datatype;
    }

    @Override
    public String toString() {
        return String.format("%s %s %s", propertyName, getOperator(), getValue());
    }

    public enum Datatype {
        dateTime
    }
}
