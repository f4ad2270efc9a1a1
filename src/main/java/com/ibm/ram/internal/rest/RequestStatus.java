package com.ibm.ram.internal.rest;

import com.ibm.ram.internal.common.bundles.CommonMessages;

import java.sql.Timestamp;
import java.text.MessageFormat;

/**
 * An interface to describe the status of an http request.
 *
 */
public interface RequestStatus {

	public enum HTTPMethod {
		GET, HEAD, PUT, DELETE, POST;
	};

	public enum ContentStatus {
		matched, contentNotModified, conflict, matchFailed;
	}

	/**
	 * Status that ignores every conditional header: content is always returned and updated,
	 * setContentStatus is a no-op, the status is always matched and throwStatus never throws.
	 */
	public static final RequestStatus ALWAYS_RETURN_STATUS = new RequestStatus() {

		@Override
		public boolean shouldReturnContent(Timestamp lastmodified, String etag) {
			return true;
		}

		@Override
		public boolean shouldUpdateContent(Timestamp lastmodified, String etag) {
			return true;
		}

		@Override
		public void setContentStatus(ContentStatus contentStatus) {

		}

		@Override
		public ContentStatus getContentStatus() {
			return ContentStatus.matched;
		}

		@Override
		public HTTPMethod getMethod() {
			return HTTPMethod.GET;
		}

		@Override
		public boolean isHead() {

			return false;
		}

		@Override
		public boolean isGetOrHead() {

			return true;
		}

		@Override
		public boolean isInfoOnly() {

			return false;
		}

		@Override
		public void throwStatus(String contentIdentification)
				throws ResourceCollisionException, NotModifiedException,
				PreconditionFailedException {

		}

	};

	/**
	 * Value that getIfModifiedSince and getIfUnmodifiedSince return when their header is absent.
	 * isMatch compares against it by value.
	 */
	static final long NO_MODIFIED_SINCE_TAG = -1;

	/**
	 * Null, so a resource with no last-modified time skips both date comparisons in isMatch.
	 */
	static final Timestamp NO_MODIFIED_SINCE_TIMESTAMP = null;

	/** The header value for If-Modified-Since headers */
	static final String IF_MODIFIED_SINCE_HEADER = "If-Modified-Since"; //$NON-NLS-1$

	/** The header value for If-None-Match headers */
	static final String IF_NONE_MATCH_HEADER = "If-None-Match"; //$NON-NLS-1$

	/** The header value for If-Unmodified-Since headers */
	static final String IF_UNMODIFIED_SINCE_HEADER = "If-Unmodified-Since"; //$NON-NLS-1$

	/** The header value for If-Match headers */
	static final String IF_MATCH_HEADER = "If-Match"; //$NON-NLS-1$

	/**
	 * Whether the content of a response should be returned.
	 * 
	 * @param lastmodified
	 *            - the time of the last modification
	 * @param etag
	 *            - the etag of the resource
	 * @return - whether the content of a response should be returned
	 */
	public boolean shouldReturnContent(Timestamp lastmodified, String etag);

	/**
	 * Whether the content should be updated.
	 * 
	 * @param lastmodified
	 *            - the time of the last modification
	 * @param etag
	 *            - the etag of the resource
	 * @return - whether the content should be updated
	 */
	public boolean shouldUpdateContent(Timestamp lastmodified, String etag);

	/**
	 * @return - the status of the request
	 */
	public ContentStatus getContentStatus();

	/**
	 * Sets the content status
	 * 
	 * @param contentStatus
	 *            - an error status of the request content
	 */
	public void setContentStatus(ContentStatus contentStatus);

	/**
	 * Throws an exception if the status is bad.
	 * 
	 * @param contentIdentification
	 *            - a string identifying the thing that the user / caller is
	 *            trying to change or retrieve
	 * @throws ResourceCollisionException
	 * @throws NotModifiedException
	 * @throws PreconditionFailedException
	 */
	public void throwStatus(String contentIdentification)
			throws ResourceCollisionException, NotModifiedException,
			PreconditionFailedException;

	/**
	 * @return the http get, put, delete, or post status of the request
	 */
	public HTTPMethod getMethod();

	/**
	 * @return Is this an http head request?
	 */
	public boolean isHead();

	/**
	 * @return the http get or head status of the request
	 */
	public boolean isGetOrHead();

	/**
	 * Handy method for saying "Tell them whether there was an error, but don't
	 * send them the object". Use this to support a HEAD request, or if they
	 * really only care about knowing whether there was an error retrieving
	 * something.
	 * 
	 * @return - whether return the absence of errors.
	 */
	public boolean isInfoOnly();

	/**
	 * A basic implementation of the request status.
	 * 
	 */
	abstract class BasicRequestStatus implements RequestStatus {

		/**
		 * Three states per header, so an absent header can be told apart from a comparison that
		 * failed.
		 */
		private enum Match {
			notInHeader, matched, notMatched;
		}

		private ContentStatus contentStatus = ContentStatus.matched;

		private boolean infoOnly;

		public BasicRequestStatus() {
			super();
		}

		@Override
		public ContentStatus getContentStatus() {
			return contentStatus;
		}

		@Override
		public void setContentStatus(ContentStatus contentStatus) {
			this.contentStatus = contentStatus;
		}

		/**
		 * Returns the time of the version of the resource that the client has
		 * 
		 * @return so that we can update or return based on the current version
		 */
		protected abstract long getIfModifiedSince();

		/**
		 * Returns the time of the version of the resource that the client has
		 * 
		 * @return so that we can update or return based on the current version
		 */
		protected abstract long getIfUnmodifiedSince();

		/**
		 * Returns the ETAGs of the resources if and only if they have not been
		 * changed
		 * 
		 * @return so that we can update or return based on the current etag(s)
		 */
		protected abstract String[] getIfNoneMatch();

		/**
		 * Returns the ETAGs of the resources if and only if they have not been
		 * changed
		 * 
		 * @return so that we can update or return based on the current etag(s)
		 */
		protected abstract String[] getIfMatch();

		/**
		 * Trims the value and splits it on runs of whitespace. For example, " a  b " gives
		 * {"a","b"}. Null gives null, which isMatch treats as an absent header. A blank value
		 * gives {""}, which counts as present.
		 */
		public static String[] parseIfETAG(String ifetags) {
			if (ifetags != null) {
				return ifetags.trim().split("(\\s)+"); //$NON-NLS-1$
			}
			return null;
		}

		@Override
		public boolean shouldReturnContent(Timestamp lastmodified, String etag) {
			// The status is stored before the HEAD check so throwStatus can still report it. A
			// HEAD request sets infoOnly and never returns content, whatever the match result.
			setContentStatus(isMatch(lastmodified, etag));
			if (isHead()) {
				infoOnly = true;
				return false;
			}
			// else
			if (getContentStatus() == ContentStatus.matched) {
				return true;
			}
			return false;
		}

		@Override
		public boolean shouldUpdateContent(Timestamp lastmodified, String etag) {
			// Unlike shouldReturnContent, this does not special-case HEAD and never sets infoOnly.
			setContentStatus(isMatch(lastmodified, etag));
			if (getContentStatus() == ContentStatus.matched) {
				return true;
			}
			return false;
		}

		/**
		 * Evaluates the conditional if-* headers against the resource.
		 * If-Modified-Since and If-None-Match are evaluated first; only when
		 * neither is set are If-Unmodified-Since and If-Match evaluated. Times
		 * are compared in whole seconds.
		 * 
		 * @param lastmodified
		 * @param etag
		 * @return the content status of the if-* headers
		 */
		protected ContentStatus isMatch(Timestamp lastmodified, String etag) {
			// If-Modified-Since and If-None-Match take precedence. If either is present,
			// If-Unmodified-Since and If-Match are not evaluated at all.
			if ((getIfModifiedSince() == NO_MODIFIED_SINCE_TAG && getIfNoneMatch() == null)) {
				/*
				 * here we look for if-unmodifiedsince, if-match, or if-none
				 * without the if-modified
				 */
				if ((getIfUnmodifiedSince() == NO_MODIFIED_SINCE_TAG && getIfMatch() == null)) {
					// No conditional header at all, so the request always matches.
					return ContentStatus.matched;
				}
				Match unmodsince = Match.notInHeader;
				if (lastmodified != NO_MODIFIED_SINCE_TIMESTAMP
						&& getIfUnmodifiedSince() != NO_MODIFIED_SINCE_TAG) { // resource cannot be modified (last-modified) since <= if unmodifiedsince
					// Both times are truncated to whole seconds. For example, a header of 1000999
					// ms and a resource at 1000500 ms both become 1000, so the request matches.
					long ifunmodsince = getIfUnmodifiedSince() / 1000;
					long lastmod = lastmodified.getTime() / 1000;
					// Only a resource strictly newer in whole seconds fails. Equal seconds pass.
					if (ifunmodsince < lastmod) {
						unmodsince = Match.notMatched;
					} else {
						unmodsince = Match.matched;
					}
				}

				Match etagMatch = Match.notInHeader;
				String[] ifMatchTags = getIfMatch();
				if (ifMatchTags != null) {
					/* now check the if match */
					etagMatch = Match.notMatched;
					for (String tag : ifMatchTags) {
						// "*" matches any etag. Otherwise an exact string comparison is used.
						if ("*".equals(tag) || tag.equals(etag)) { //$NON-NLS-1$
							etagMatch = Match.matched;
							break;
						}
					}
				}

				// A failure of either the etag check or the date check gives matchFailed. An
				// absent header counts as passing.
				switch (etagMatch) {
				case notMatched:
					return ContentStatus.matchFailed;
				default:
					switch (unmodsince) {
					case notMatched:
						return ContentStatus.matchFailed;
					default:
						return ContentStatus.matched;
					}
				}
			}

			/* now look for if modified */
			Match modsince = Match.notInHeader;
			if (lastmodified != NO_MODIFIED_SINCE_TIMESTAMP
					&& getIfModifiedSince() != NO_MODIFIED_SINCE_TAG) { // resource can be modified (last-modified) since if modifiedsince
				long ifmodsince = getIfModifiedSince() / 1000;
				// Same whole-second truncation. The resource counts as modified only if it is
				// strictly newer than the client's time.
				long lastmod = lastmodified.getTime() / 1000;
				if (ifmodsince < lastmod) {
					modsince = Match.matched;
				} else {
					modsince = Match.notMatched;
				}
			}

			Match etagNonematch = Match.notInHeader;
			String[] ifNoneMatchTags = getIfNoneMatch();
			if (ifNoneMatchTags != null) {
				/* now check the if none match */
				etagNonematch = Match.matched;
				for (String tag : ifNoneMatchTags) {
					/*
					 * not EXACTLY correct. The above aren't equal when strong
					 * ETAGS aren't used, but request the same content
					 */
					if ("*".equals(tag) || tag.equals(etag)) { //$NON-NLS-1$
						etagNonematch = Match.notMatched;
						break;
					}
				}
			}
			// With no etag hit the request matches regardless of date. With a hit, content is
			// still sent if the resource was modified since; otherwise GET/HEAD get
			// contentNotModified and other methods get matchFailed.
			switch (etagNonematch) {
			case matched:
				/* there is no matching etag... were we looking for it? */
				return ContentStatus.matched;
			case notMatched:
				/*
				 * there is a matching etag...what did we have before?
				 */
				switch (modsince) {
				case matched:
					return ContentStatus.matched;
				default:
					return isGetOrHead() ? ContentStatus.contentNotModified : ContentStatus.matchFailed;
				}
			default:
				// If-None-Match is absent, so only the date decides. An unknown last-modified
				// leaves modsince as notInHeader, which matches.
				switch (modsince) {

				case notMatched:
					/*
					 * no etag was given and the resource has not been
					 * modified since the client's time
					 */
					return isGetOrHead() ? ContentStatus.contentNotModified : ContentStatus.matchFailed;
				default:
					return ContentStatus.matched;
				}
			}
		}

		@Override
		public boolean isInfoOnly() {

			// Set only by shouldReturnContent on a HEAD request, and never reset.
			return infoOnly;
		}

		@Override
		public void throwStatus(String contentIdentification)
				throws ResourceCollisionException, NotModifiedException, PreconditionFailedException {

			/* now form the response based on the content status */

			switch (getContentStatus()) {
			// matched falls through without throwing. isMatch never produces conflict, so that
			// case is reached only when a caller sets it.
			case contentNotModified:
				/* it's valid - characterize it that way to the user */
				throw new NotModifiedException();
			case conflict:
				throw new ResourceCollisionException(null, null, MessageFormat.format(
						CommonMessages.getString("rest_conflict"), //$NON-NLS-1$
						contentIdentification));
			case matchFailed:
				throw new PreconditionFailedException(MessageFormat.format(
						CommonMessages.getString("rest_precondition"), //$NON-NLS-1$
						contentIdentification));
			}
		}

	}

	/**
	 * A request status simply given an etag
	 * 
	 */
	static class ETagRequestStatus extends BasicRequestStatus {

		/**
		 * The single etag is treated as an If-None-Match value. All other conditional headers
		 * report absent, so isMatch always takes the If-None-Match path.
		 */
		private final String[] etags;

		/**
		 * Overrides the inherited status accessors with its own field. The base class field stays
		 * at matched.
		 */
		private ContentStatus status = ContentStatus.matched;

		public ETagRequestStatus(String etag) {

			super();
			this.etags = new String[] { etag };
		}

		@Override
		public ContentStatus getContentStatus() {
			return status;
		}

		@Override
		public void setContentStatus(ContentStatus contentStatus) {
			this.status = contentStatus;
		}

		@Override
		public HTTPMethod getMethod() {

			return HTTPMethod.GET;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.ram.internal.rest.RequestStatus#isHead()
		 */
		@Override
		public boolean isHead() {

			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.ram.internal.rest.RequestStatus#isGetOrHead()
		 */
		@Override
		public boolean isGetOrHead() {

			return true;
		}

		@Override
		protected long getIfModifiedSince() {

			return NO_MODIFIED_SINCE_TAG;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.ram.internal.rest.RequestStatus.BasicRequestStatus#getIfUnmodifiedSince
		 * ()
		 */
		@Override
		public long getIfUnmodifiedSince() {

			return NO_MODIFIED_SINCE_TAG;
		}

		@Override
		protected String[] getIfNoneMatch() {

			return etags;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.ram.internal.rest.RequestStatus.BasicRequestStatus#getIfMatch
		 * ()
		 */
		@Override
		public String[] getIfMatch() {

			return null;
		}

	}
}
