/*
 * Writes comma-separated records either into its own StringBuilder (appendRecord and
 * appendSeparator, read back through getFileContents, getReader or getFile) or into any Appendable
 * (formatRecord and formatSeparator). The column count is fixed at construction by the length of
 * notNumberColumn. A record with a different count returns false and writes nothing. A field that
 * contains a comma, quote or newline is quoted, with its inner quotes doubled. A plain field in a
 * column marked not-number gets a leading tab. The static create methods write an optional
 * separator and the header row straight to the given Appendable, so the returned exporter's own
 * buffer starts empty.
 */
package com.ibm.ram.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Exports CSV files from given data
 */
public class CSVExporter {

	/**
	 * Indexed by column, and its length is the only count that records are checked against.
	 */
	private boolean [] notNumberColumn;
	private StringBuilder sb = null;

	public static CSVExporter create(Appendable appendable, String separator, String ...colHeaders) throws IOException {
		CSVExporter exporter = new CSVExporter(colHeaders.length);
		if (separator != null) {
			exporter.formatSeparator(appendable, separator);
			// Adds a blank line after the separator block, which already ends with a newline.
			appendable.append('\n');
		}
		exporter.formatRecord(appendable, colHeaders);
		return exporter;
		
	}
	public static CSVExporter create(Appendable appendable, String separator, List<String> colHeaders) throws IOException {
		CSVExporter exporter = new CSVExporter(colHeaders.size());
		if (separator != null) {
			exporter.formatSeparator(appendable, separator);
			appendable.append('\n');
		}
		exporter.formatRecord(appendable, colHeaders);
		return exporter;
		
	}
	/**
	 * Every column starts unmarked, so values are written without a tab until setColumnNotNumber
	 * marks them.
	 */
	public CSVExporter (int columns)
	{
		notNumberColumn = new boolean[columns];
		sb = new StringBuilder();
	}
	/**
	 * Create a new exporter with the given column headers.
	 * @param colHeaders column titles
	 */
	public CSVExporter(String ... colHeaders)
	{
		notNumberColumn = new boolean[colHeaders.length];
		sb = new StringBuilder();
		// Unlike create, this constructor writes the header into the internal buffer, so it
		// appears in getFileContents.
		appendRecord(colHeaders);
	}
	
	/**
	 * Marks whether a column holds values that must not be treated as numbers.
	 * @param colNumber
	 */
	public void setColumnNotNumber (int colNumber, boolean notNumberColumn)
	{
		// An index outside the column range is silently ignored.
		if (colNumber >= 0 && colNumber < this.notNumberColumn.length)
		{
			this.notNumberColumn[colNumber] = notNumberColumn;
		}
	}
	
	public boolean appendRecord(String ...line)
	{
		try {
			return formatRecord (sb, line);
		} catch (IOException e) {
			// Appending to a StringBuilder does not throw IOException, so this branch is not
			// reached for the internal buffer.
			return true;
		}
	}
	
	public boolean formatRecord(Appendable to, String ...columns) throws IOException
	{
		// The size check comes before any output, so a partial row is never written.
		if (columns.length != notNumberColumn.length)
		{
			//number of columns doesn't fit
			return false;
		}
		for (int colNumber = 0; colNumber < columns.length; colNumber++)
		{
			String column = columns[colNumber];
			// Every column after the first gets a comma even when it is empty; for example, {"a",
			// null, "b"} gives "a,,b".
			if (colNumber > 0)
				to.append(',');
			formatColumn(column, to, colNumber);
		}
		to.append('\n');
		return true; //success
	}
	
	public boolean formatRecord(Appendable to, List<String> columns) throws IOException
	{
		if (columns.size() != notNumberColumn.length)
		{
			//number of columns doesn't fit
			return false;
		}
		for (int colNumber = 0; colNumber < notNumberColumn.length; colNumber++)
		{
			String column = columns.get(colNumber);
			if (colNumber > 0)
				to.append(',');
			formatColumn(column, to, colNumber);
		}
		to.append('\n');
		return true; //success
	}
	
	
	private final static Pattern ESCAPE_QUOTES = Pattern.compile("\\\"");
	private void formatColumn(String string, Appendable lsb, int colNumber)
			throws IOException {
		// A string that UtilitiesCommon.isEmptyString accepts writes nothing, which leaves an
		// empty field between the commas.
		if (UtilitiesCommon.isEmptyString(string))
		{
			return; //emtpy column
		}
		else
		{
			// Doubles each quote; for example, a"b becomes a""b, which then contains a quote and
			// is written as "a""b".
			string = ESCAPE_QUOTES.matcher (string).replaceAll("\\\"\\\"");
			if (string.indexOf(',') >= 0 || string.indexOf('"') >= 0 || string.indexOf('\n') >= 0)
			{
				//force quotes around the string, as columns contain special characters
				lsb.append("\"").append(string).append("\"");
			}
			else
			{
				// Separators pass -1, which skips the array lookup, so the tab prefix never
				// applies to them.
				if (colNumber >= 0 && notNumberColumn[colNumber])
				{
					lsb.append('\t').append(string);
				}
				else
				{
					lsb.append(string);
				}
			}
		}
	}
	
	public InputStream getFile ()
	{
		try {
			// Encodes as UTF-8, and falls back to the platform default only if that encoding is
			// reported as unsupported.
			return new ByteArrayInputStream(getFileContents().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return new ByteArrayInputStream(getFileContents().getBytes());
		}
	}
	
	/**
	 * Returns a reader with the created contents.
	 * @return
	 */
	public Reader getReader ()
	{
		return new StringReader (getFileContents());
	}
	
	public String getFileContents()
	{
		return sb.toString();
	}
	
	/**
	 * Appends a separator 
	 * @param string
	 */
	public void appendSeparator(String string)
	{
		try {
			formatSeparator(sb, string);
		} catch (IOException e) {
			//ignore
		}
		
	}
	
	public void formatSeparator(Appendable to, String string) throws IOException
	{
		to.append('\n');
		to.append("#-------------------------\n");
		to.append("# ");
		// Passes -1 so the text gets quoting when needed but never the tab prefix.
		formatColumn(string, to, -1);
		to.append('\n');
		to.append("#-------------------------\n");
		to.append('\n');
	}
	
}
