package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Inside this package, the simple name Error refers to this class, not java.lang.Error. Code here
 * must fully qualify the latter to use it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Error", namespace = "http://open-services.net/ns/oslc", propOrder = {"statusCode", "message", "exendedError", "trace"})
public class Error {
	// Because statusCode is an int, an unset status is 0 and is always written. There is no
	// separate unset state.
	@XmlElement(namespace = "http://open-services.net/ns/oslc")
	protected int statusCode;

	@XmlElement(namespace = "http://open-services.net/ns/oslc")
	protected String message;

	@XmlElement(namespace = "http://open-services.net/ns/oslc")
	protected String exendedError;

	// One stack frame of the trace. It is placed in the v7.2 internal namespace, while the
	// enclosing status, message and exendedError use the OSLC namespace.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "ErrorTraceElement", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2", propOrder = {"className", "fileName", "lineNumber", "methodName", "nativeMethod"})
	public static class ErrorTraceElement {
		@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
		protected int lineNumber;
		@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
		protected String className;
		@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
		protected String fileName;
		@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
		protected String methodName;
		@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
		protected boolean nativeMethod;

		// JAXB needs this no-argument constructor to create instances when reading XML.
		public ErrorTraceElement() {
		}

		// This constructor leaves nativeMethod false; set it separately when needed.
		public ErrorTraceElement(String className, String fileName, String methodName, int lineNumber) {
			this.className = className;
			this.fileName = fileName;
			this.methodName = methodName;
			this.lineNumber = lineNumber;
		}

		/**
		 * @return the lineNumber
		 */
		public int getLineNumber() {
			return lineNumber;
		}

		/**
		 * @param lineNumber the lineNumber to set
		 */
		public void setLineNumber(int lineNumber) {
			this.lineNumber = lineNumber;
		}

		/**
		 * @return the className
		 */
		public String getClassName() {
			return className;
		}

		/**
		 * @param className the className to set
		 */
		public void setClassName(String className) {
			this.className = className;
		}

		/**
		 * @return the fileName
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @param fileName the fileName to set
		 */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/**
		 * @return the methodName
		 */
		public String getMethodName() {
			return methodName;
		}

		/**
		 * @param methodName the methodName to set
		 */
		public void setMethodName(String methodName) {
			this.methodName = methodName;
		}

		/**
		 * @return the nativeMethod
		 */
		public boolean isNativeMethod() {
			return nativeMethod;
		}

		/**
		 * @param nativeMethod the nativeMethod to set
		 */
		public void setNativeMethod(boolean nativeMethod) {
			this.nativeMethod = nativeMethod;
		}
	}

	// Although declared after the nested class, trace is listed last in propOrder, so it is
	// written after exendedError.
	@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected List<ErrorTraceElement> trace;

	/**
	 * @return the statusCode
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the exendedError
	 */
	public String getExendedError() {
		return exendedError;
	}

	/**
	 * @param exendedError the exendedError to set
	 */
	public void setExendedError(String exendedError) {
		this.exendedError = exendedError;
	}

	/**
	 * @return the trace
	 */
	public List<ErrorTraceElement> getTrace() {
		// The list is created on first access and has no setter; callers add frames to the
		// returned list.
		if (trace == null) {
			trace = new ArrayList<ErrorTraceElement>();
		}
		return trace;
	}
}
