package com.ibm.ram.internal.access.ws;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.jaxb.util.RestUrls;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Date;

/**
 * The {@link RAM1} port over HTTP: each call is a POST of its arguments as a JSON array to
 * <code>&lt;web services path&gt;services/RAM1/&lt;method name&gt;</code>, answered with the JSON of
 * the return value, or with status 500 and the exception the operation threw.
 */
public class RAM1Proxy implements InvocationHandler {

	/**
	 * The property that names the class of a bean whose class extends another bean class
	 */
	private static final String TYPE_PROPERTY = "@type"; //$NON-NLS-1$

	private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new SubclassAdapterFactory())
			.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
				public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
					return new JsonPrimitive(date.getTime());
				}
			}).registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
				public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
					return new Date(json.getAsLong());
				}
			}).create();

	private RAMClient fClient;

	private RAM1Proxy(RAMClient client) {
		fClient = client;
	}

	/**
	 * @param client a {@link RAMClient}, which gives the server path and the authentication
	 * @return the port of the server of the client
	 */
	public static RAM1 create(AbstractRAMClient client) {
		return (RAM1) Proxy.newProxyInstance(RAM1.class.getClassLoader(), new Class[] { RAM1.class }, new RAM1Proxy((RAMClient) client));
	}

	/**
	 * @return the JSON codec of the calls, shared by the client and the server. A bean whose
	 *         class extends another bean class carries its class name in {@link #TYPE_PROPERTY},
	 *         so it is read back as the same class where a field or an array holds a superclass.
	 *         A date is written as its time in milliseconds.
	 */
	public static Gson getGson() {
		return GSON;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		HttpURLConnection connection = null;
		try {
			URL url = new URL(fClient.getWebServicesPath() + "services/RAM1/" + method.getName()); //$NON-NLS-1$
			connection = fClient.openConnection(url, "POST", fClient.getWebServicesTimeout()); //$NON-NLS-1$
			connection.setDoOutput(true);
			connection.setRequestProperty(RestUrls.HEADER_CONTENT_TYPE, RestUrls.MIME_TYPE_JSON + "; charset=UTF-8"); //$NON-NLS-1$
			OutputStream out = connection.getOutputStream();
			try {
				out.write(GSON.toJson(args != null ? args : new Object[0]).getBytes("UTF-8")); //$NON-NLS-1$
			}
			finally {
				out.close();
			}

			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8"); //$NON-NLS-1$
				try {
					return method.getReturnType() == void.class ? null : GSON.fromJson(reader, method.getGenericReturnType());
				}
				finally {
					reader.close();
				}
			}
			InputStream error = connection.getErrorStream();
			JsonObject failure = null;
			if (code == HttpURLConnection.HTTP_INTERNAL_ERROR && error != null) {
				InputStreamReader reader = new InputStreamReader(error, "UTF-8"); //$NON-NLS-1$
				try {
					failure = GSON.fromJson(reader, JsonObject.class);
				}
				catch (RuntimeException e) {
					// not a failure of the operation
				}
				finally {
					reader.close();
				}
			}
			if (failure == null || !failure.has("exception")) { //$NON-NLS-1$
				throw new RemoteException(fClient.getFailure(connection));
			}
			throw createException(method, failure);
		}
		catch (IOException e) {
			if (e instanceof RemoteException) {
				throw e;
			}
			throw new RemoteException(e.getLocalizedMessage(), e);
		}
		finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * @return the exception the server reported, as the method declares it, else a RemoteException
	 */
	private static Exception createException(Method method, JsonObject failure) {
		String name = failure.get("exception").getAsString(); //$NON-NLS-1$
		String message = failure.has("message") && !failure.get("message").isJsonNull() ? failure.get("message").getAsString() : name; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Exception ret = null;
		if (AssetNotFoundException.class.getName().equals(name)) {
			ret = new AssetNotFoundException(getString(failure, "guid"), getString(failure, "version"), message); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (EntitlementException.class.getName().equals(name)) {
			ret = new EntitlementException(message);
		}
		else if (InvalidQueryException.class.getName().equals(name)) {
			ret = new InvalidQueryException(null, message);
		}
		else if (RAMException.class.getName().equals(name)) {
			ret = new RAMException(message, true);
		}
		if (ret == null || !Arrays.asList(method.getExceptionTypes()).contains(ret.getClass())) {
			ret = new RemoteException(message);
		}
		return ret;
	}

	private static String getString(JsonObject object, String name) {
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
	}

	/**
	 * Writes the class name into each bean of this product whose class extends another of its
	 * classes, and reads such a bean back as the class named, if it is the declared type or one of
	 * its subclasses.
	 */
	private static class SubclassAdapterFactory implements TypeAdapterFactory {

		public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
			final Class<? super T> raw = type.getRawType();
			if (!isBean(raw)) {
				return null;
			}
			final TypeAdapter<T> plain = gson.getDelegateAdapter(this, type);
			final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
			return new TypeAdapter<T>() {

				public void write(JsonWriter out, T value) throws IOException {
					if (value == null || !isBean(value.getClass().getSuperclass())) {
						plain.write(out, value);
						return;
					}
					TypeAdapter<Object> adapter = getAdapter(value.getClass());
					JsonObject tree = adapter.toJsonTree(value).getAsJsonObject();
					tree.addProperty(TYPE_PROPERTY, value.getClass().getName());
					elements.write(out, tree);
				}

				public T read(JsonReader in) throws IOException {
					JsonElement tree = elements.read(in);
					if (tree != null && tree.isJsonObject() && tree.getAsJsonObject().has(TYPE_PROPERTY)) {
						try {
							Class<?> c = Class.forName(tree.getAsJsonObject().get(TYPE_PROPERTY).getAsString(), true, raw.getClassLoader());
							if (c != raw && raw.isAssignableFrom(c)) {
								return (T) getAdapter(c).fromJsonTree(tree);
							}
						}
						catch (ClassNotFoundException e) {
							// read as the declared type
						}
					}
					return plain.fromJsonTree(tree);
				}

				private TypeAdapter<Object> getAdapter(Class<?> c) {
					return (TypeAdapter<Object>) gson.getDelegateAdapter(SubclassAdapterFactory.this, TypeToken.get(c));
				}
			};
		}

		private static boolean isBean(Class<?> c) {
			return c != null && !c.isEnum() && !c.isInterface() && !Throwable.class.isAssignableFrom(c) && c.getName().startsWith("com.ibm.ram."); //$NON-NLS-1$
		}
	}

}
