/*
 * A stand-in for the repository server, which can't be had here: the searches of the stand-in.
 * It answers the RAM1 search and the OSLC simple query from the assets of the repository it
 * holds: keywords, query fields, facet filters, facets, sort and paging.
 */
package stub.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchNode;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.util.FacetConverter;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.json.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.Tag;

import stub.repository.RepositoryServer.Call;
import stub.repository.RepositoryServer.Reply;

/**
 * The query text (a text query of a {@link SearchNode}, or an OSLC search term) is a list of
 * terms joined by <code>&amp;&amp;</code> or <code>||</code> (AND, OR; terms side by side must
 * all match), grouped with parentheses. A term is a keyword, a "phrase", or
 * <code>field:(words)</code> / <code>field:word</code> with a field named by the query
 * constants of {@link RepositoryPort#getConstants()}: guid, version, state (whole value); name,
 * description, attributeValue (contained); owner (uid, or contained in the name), date (the day
 * of the last change, yyyy-MM-dd), rating (average rating at least), attributeName, attribute
 * (attribute name or value). <code>*</code> and <code>?</code> are wildcards, case is ignored, a
 * backslash makes the next character plain and is itself left out of the value. A keyword
 * matches the name, descriptions, version, type, community, categories, attribute values, tags
 * and artifact paths of an asset, and with the search flags the artifact contents and the forums.
 * <p>
 * Facet filters (all must match): Classification (a category schema), fType, fGroup, fState,
 * fTag, fRate (average rating at least), fRelationshipType, and any other name for the top
 * category of that name, whose item is the node id of a category in it (the asset is in it or
 * below it) or a category name. Items are compared as {@link FacetConverter} converts them.
 */
public class Searches {

	/** the attribute field, which RAMAssetQueryBuilder names itself rather than by the constants */
	private static final String ATTRIBUTE_FIELD = "attribute";

	private final Repository fRepository;
	private final Repository.User fUser;
	private final Constants fConstants;
	private final Manifests fManifests;
	private final String fServerPath;

	/**
	 * @param serverPath the server URL the client uses, ending with /
	 */
	public Searches(Repository repository, Repository.User user, String serverPath) {
		fRepository = repository;
		fUser = user;
		fServerPath = serverPath;
		fManifests = new Manifests(repository, serverPath);
		try {
			fConstants = new RepositoryPort(repository, user, serverPath).getConstants();
		}
		catch (RAMException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The RAM1 search.
	 * @param queryString a {@link SearchNode} text (or a plain query text), null for every asset
	 * @param facetSelections more filters, or null
	 * @param sortByField a sort constant, null for relevance
	 * @param start the index of the first result to give
	 * @param max the number of results to give at most, negative for all
	 * @param searchModes the {@link SearchQuery} flags
	 * @return the page of matches, their number, and the facets of all matches
	 */
	public SearchResultSO search(String queryString, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortByField, int start, int max, int searchModes)
			throws InvalidQueryException {
		List<String> texts = new ArrayList<>();
		List<FacetSelectionSO> selections = new ArrayList<>(facetSelections == null ? new ArrayList<FacetSelectionSO>() : Arrays.asList(facetSelections));
		if (SearchNode.isRAMSearchQuery(queryString)) {
			SearchNode node = new SearchNode(queryString);
			texts.addAll(node.getTextQueries());
			selections.addAll(node.getFacetSelections());
			searchModes |= node.isSearchArtifacts() ? SearchQuery.SEARCH_WITHIN_ARTIFACTS_FLAG : 0;
			searchModes |= node.isSearchForums() ? SearchQuery.SEARCH_WITHIN_FORUMS_FLAG : 0;
		}
		else if (queryString != null) {
			texts.add(queryString);
		}
		List<String> keywords = new ArrayList<>();
		Predicate<Repository.Asset> query = a -> true;
		for (String text : texts) {
			query = query.and(new TextQuery(text, searchModes, keywords).parse());
		}
		for (FacetSelectionSO selection : selections) {
			query = query.and(filter(selection.getFacetName(), selection.getItem()));
		}
		if ((searchModes & SearchQuery.SEARCH_ONLY_ASSETS_UPDATABLE_BY_CURRENT_USER_FLAG) != 0) {
			query = query.and(a -> mayChange(a));
		}
		SearchResultSO ret = new SearchResultSO();
		synchronized (fRepository) {
			List<Repository.Asset> matches = matches(query, order(sortByField, sortAscending, keywords, searchModes));
			List<SearchAssetInformationSO> page = new ArrayList<>();
			for (int i = Math.max(0, start); i < matches.size() && (max < 0 || i < start + max); i++) {
				page.add(information(matches.get(i), relevance(matches.get(i), keywords, searchModes)));
			}
			ret.setSearchAssets(page.toArray(new SearchAssetInformationSO[0]));
			ret.setTotalResultsCount(matches.size());
			ret.setIndex(start);
			ret.setFacets(facets(matches));
			ret.setTags(facet(FacetConverter.TAG_FACET_NAME, "Tags", matches, a -> a.tags.stream().map(t -> t.label).toArray(String[]::new)));
		}
		return ret;
	}

	/**
	 * GET oslc/simpleQuery with the query in the header <code>query</code>, as
	 * OSLCAssetQueryBuilder.toAssetQueryString() writes it: terms
	 * <code>property="value"</code> joined by <code>and</code> (after an optional
	 * <code>query=</code>), then an optional <code>/sort=[+-]property</code>. The values of
	 * oslc_asset:searchTerms are query texts as the RAM1 search takes them.
	 * @return the JSON of a QueryResult of org.melmezo assets, as JsonUtil's Gson reads it back
	 */
	public Reply simpleQuery(Call call) {
		List<String> header = call.headers.get("query");
		String query = header == null || header.isEmpty() ? "" : header.get(0).trim();
		query = query.startsWith("query=") ? query.substring("query=".length()) : query;
		Function<Repository.Asset, Comparable<?>> sortKey = null;
		boolean ascending = true;
		Matcher sort = Pattern.compile("/+\\s*sort\\s*=\\s*([+-]?)([\\w.:-]+)\\s*$").matcher(query);
		if (sort.find()) {
			sortKey = oslcSortKey(sort.group(2));
			if (sortKey == null) {
				return Reply.text(400, "Cannot sort by " + sort.group(2));
			}
			ascending = !"-".equals(sort.group(1));
			query = query.substring(0, sort.start());
		}
		List<String> keywords = new ArrayList<>();
		Predicate<Repository.Asset> predicate = a -> true;
		try {
			for (String term : split(query, " and ")) {
				Matcher property = Pattern.compile("^\\s*([\\w.:-]+)\\s*=\\s*(.*?)\\s*$", Pattern.DOTALL).matcher(term);
				if (!property.matches()) {
					return Reply.text(400, "Not a query term: " + term);
				}
				for (String value : values(property.group(2))) {
					Predicate<Repository.Asset> test = oslcTerm(property.group(1), value, keywords);
					if (test == null) {
						return Reply.text(400, "Unknown query property: " + property.group(1));
					}
					predicate = predicate.and(test);
				}
			}
		}
		catch (InvalidQueryException e) {
			return Reply.text(400, e.getMessage());
		}
		Comparator<Repository.Asset> order = order(null, false, keywords, 0);
		if (sortKey != null) {
			order = comparing(sortKey, ascending).thenComparing(order);
		}
		JsonArray results = new JsonArray();
		List<Repository.Asset> matches;
		synchronized (fRepository) {
			matches = matches(predicate, order);
			for (Repository.Asset asset : matches) {
				results.add(JsonUtil.getGson().toJsonTree(oslcAsset(asset), Asset.class));
			}
		}
		JsonObject ret = new JsonObject();
		ret.add("results", results);
		ret.addProperty("startIndex", 0);
		ret.addProperty("totalCount", matches.size());
		return new Reply(200, "application/json; charset=UTF-8", ret.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * @return the assets the user may see that match, in the order
	 */
	private List<Repository.Asset> matches(Predicate<Repository.Asset> query, Comparator<Repository.Asset> order) {
		List<Repository.Asset> ret = fRepository.readableAssets(fUser, query);
		ret.sort(order);
		return ret;
	}

	private boolean mayChange(Repository.Asset asset) {
		return fUser.administrator || Repository.canSubmit(fRepository.community(asset.community), fUser.uid);
	}

	/**
	 * @param sortByField a sort constant, or null for relevance
	 * @return the order of the field (the most relevant first for relevance, whatever the
	 *         direction), then by name and version
	 */
	private Comparator<Repository.Asset> order(String sortByField, boolean ascending, List<String> keywords, int searchModes) {
		Function<Repository.Asset, Comparable<?>> key = null;
		if (sortByField != null && !sortByField.equals(fConstants.getSORT_RELEVANCE())) {
			key = sortKey(sortByField);
		}
		Comparator<Repository.Asset> ret = key != null ? comparing(key, ascending)
				: Comparator.comparingInt((Repository.Asset a) -> relevance(a, keywords, searchModes)).reversed();
		return ret.thenComparing(a -> String.valueOf(a.name).toLowerCase()).thenComparing((a, b) -> Utilities.compareVersions(a.version, b.version));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Comparator<Repository.Asset> comparing(Function<Repository.Asset, Comparable<?>> key, boolean ascending) {
		Comparator<Repository.Asset> ret = (a, b) -> ((Comparable) key.apply(a)).compareTo(key.apply(b));
		return ascending ? ret : ret.reversed();
	}

	/**
	 * @return the sort key of a sort constant, or null for an unknown one
	 */
	private Function<Repository.Asset, Comparable<?>> sortKey(String field) {
		Map<String, Function<Repository.Asset, Comparable<?>>> keys = new LinkedHashMap<>();
		keys.put(fConstants.getSORT_NAME(), a -> String.valueOf(a.name).toLowerCase());
		keys.put(fConstants.getSORT_VERSION(), a -> new Version(a.version));
		keys.put(fConstants.getSORT_LAST_MODIFIED(), Repository::lastModified);
		keys.put(fConstants.getSORT_GROUP(), a -> fRepository.community(a.community).name.toLowerCase());
		keys.put(fConstants.getSORT_ID(), a -> a.guid);
		keys.put(fConstants.getSORT_RATING(), a -> new Collaboration(fRepository, fUser).average(a));
		keys.put(fConstants.getSORT_STATE(), a -> stateName(a).toLowerCase());
		return keys.get(field);
	}

	private Function<Repository.Asset, Comparable<?>> oslcSortKey(String property) {
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("dc:title", fConstants.getSORT_NAME());
		fields.put("dcterms:title", fConstants.getSORT_NAME());
		fields.put("ras:version", fConstants.getSORT_VERSION());
		fields.put("oslc_asset:version", fConstants.getSORT_VERSION());
		fields.put("dc:modified", fConstants.getSORT_LAST_MODIFIED());
		fields.put("dcterms:modified", fConstants.getSORT_LAST_MODIFIED());
		fields.put("ram_asset:community", fConstants.getSORT_GROUP());
		fields.put("ras:guid", fConstants.getSORT_ID());
		fields.put("oslc_asset:guid", fConstants.getSORT_ID());
		fields.put("oslc_asset:state", fConstants.getSORT_STATE());
		return fields.containsKey(property) ? sortKey(fields.get(property)) : null;
	}

	/** A version as Utilities.compareVersions orders them. */
	private static class Version implements Comparable<Version> {
		private final String fVersion;

		Version(String version) {
			fVersion = version;
		}

		public int compareTo(Version other) {
			return Utilities.compareVersions(fVersion, other.fVersion);
		}
	}

	/**
	 * @return how many of the keywords each text of the asset holds, summed
	 */
	private int relevance(Repository.Asset asset, List<String> keywords, int searchModes) {
		int ret = 0;
		for (String keyword : keywords) {
			for (String text : texts(asset, searchModes)) {
				ret += contains(text, keyword) ? 1 : 0;
			}
		}
		return ret;
	}

	/**
	 * @return the texts of the asset a keyword may match
	 */
	private List<String> texts(Repository.Asset asset, int searchModes) {
		List<String> ret = new ArrayList<>(Arrays.asList(asset.name, asset.shortDescription, asset.description, asset.version, typeName(asset),
				fRepository.community(asset.community).name));
		for (String category : asset.categories) {
			ret.addAll(Arrays.asList(category.split("/")));
		}
		asset.attributes.values().forEach(ret::addAll);
		asset.tags.forEach(t -> ret.add(t.label));
		for (Repository.Artifact artifact : asset.artifacts) {
			ret.add(artifact.path);
			if ((searchModes & SearchQuery.SEARCH_WITHIN_ARTIFACTS_FLAG) != 0 && artifact.url == null) {
				ret.add(new String(artifact.data, StandardCharsets.UTF_8));
			}
		}
		if ((searchModes & SearchQuery.SEARCH_WITHIN_FORUMS_FLAG) != 0) {
			for (Repository.Forum forum : asset.forums) {
				ret.addAll(Arrays.asList(forum.title, forum.description));
				for (Repository.Topic topic : forum.topics) {
					ret.addAll(Arrays.asList(topic.title, topic.description));
					topic.posts.forEach(p -> ret.addAll(Arrays.asList(p.title, p.description)));
				}
			}
		}
		return ret;
	}

	private String typeName(Repository.Asset asset) {
		Repository.AssetType type = fRepository.assetType(asset.type);
		return type == null ? "" : type.name;
	}

	private String stateName(Repository.Asset asset) {
		return fRepository.state(Repository.current(asset).state).name;
	}

	/**
	 * @return the predicate of one query field
	 */
	private Predicate<Repository.Asset> field(String field, String term) throws InvalidQueryException {
		Predicate<Repository.Asset> ret = null;
		if (field.equals(fConstants.getQUERY_GUID())) {
			ret = a -> whole(a.guid, term);
		}
		else if (field.equals(fConstants.getQUERY_VERSION())) {
			ret = a -> whole(a.version, term);
		}
		else if (field.equals(fConstants.getQUERY_NAME())) {
			ret = a -> contains(a.name, term);
		}
		else if (field.equals(fConstants.getQUERY_DESCRIPTION())) {
			ret = a -> contains(a.description, term) || contains(a.shortDescription, term);
		}
		else if (field.equals(fConstants.getQUERY_OWNER())) {
			ret = a -> a.owners.stream().anyMatch(uid -> whole(uid, term) || fRepository.user(uid) != null && contains(fRepository.user(uid).name, term));
		}
		else if (field.equals(fConstants.getQUERY_STATE())) {
			ret = a -> whole(stateName(a), term) || whole(Repository.current(a).state, term);
		}
		else if (field.equals(fConstants.getQUERY_DATE())) {
			ret = a -> whole(Instant.ofEpochMilli(Repository.lastModified(a)).toString().substring(0, 10), term);
		}
		else if (field.equals(fConstants.getQUERY_RATING())) {
			double rating = number(term);
			ret = a -> new Collaboration(fRepository, fUser).average(a) >= rating;
		}
		else if (field.equals(fConstants.getQUERY_ATTRIBUTE_NAME()) || field.equals(ATTRIBUTE_FIELD)) {
			boolean values = field.equals(ATTRIBUTE_FIELD);
			ret = a -> a.attributes.entrySet().stream().anyMatch(e -> fRepository.attribute(e.getKey()) != null && whole(fRepository.attribute(e.getKey()).name, term)
					|| values && e.getValue().stream().anyMatch(v -> contains(v, term)));
		}
		else if (field.equals(fConstants.getQUERY_ATTRIBUTE_VALUE())) {
			ret = a -> a.attributes.values().stream().anyMatch(v -> v.stream().anyMatch(value -> contains(value, term)));
		}
		if (ret == null) {
			throw new InvalidQueryException(null, "The stand-in cannot search the field " + field);
		}
		return ret;
	}

	private static double number(String term) throws InvalidQueryException {
		try {
			return Double.parseDouble(term);
		}
		catch (NumberFormatException e) {
			throw new InvalidQueryException(null, "Not a number: " + term);
		}
	}

	/**
	 * @return the predicate of one facet selection
	 */
	private Predicate<Repository.Asset> filter(String facetName, String item) {
		String wanted = FacetConverter.convertCategoryFacetValue(item);
		switch (facetName) {
			case FacetConverter.CATEGORY_SCHEMA_FACET_NAME:
				return a -> a.categories.stream().anyMatch(c -> facet(c.substring(0, c.indexOf('/'))).equals(wanted));
			case FacetConverter.ASSET_TYPE_FACET_NAME:
				return a -> facet(typeName(a)).equals(facet(item));
			case FacetConverter.COMMUNITY_FACET_NAME:
				return a -> facet(fRepository.community(a.community).name).equals(facet(item));
			case FacetConverter.STATE_FACET_NAME:
				return a -> facet(stateName(a)).equals(facet(item));
			case FacetConverter.TAG_FACET_NAME:
				return a -> a.tags.stream().anyMatch(t -> facet(t.label).equals(facet(item)) || facet(t.tag).equals(facet(item)));
			case FacetConverter.RELATIONSHIP_TYPE_FACET_NAME:
				return a -> a.relationships.stream().anyMatch(r -> facet(r.type).equals(facet(item)));
			case FacetConverter.RATING_FACET_NAME:
				return a -> item.matches("\\d+") && new Collaboration(fRepository, fUser).average(a) >= Integer.parseInt(item);
			default:
				return a -> a.categories.stream().anyMatch(c -> categoryMatches(c, facetName, wanted));
		}
	}

	/**
	 * @param path a category path of an asset: schema name, top category name, ...
	 * @return true if the top category is the facet's, and the category or one above it below the
	 *         top has the node id or the name of the item
	 */
	private static boolean categoryMatches(String path, String facetName, String item) {
		String[] names = path.split("/");
		if (names.length < 2 || !FacetConverter.convertFacetName(names[1]).equals(facetName)) {
			return false;
		}
		String categoryPath = "";
		for (int i = 1; i < names.length; i++) {
			categoryPath += (i > 1 ? "/" : "") + names[i];
			if (Manifests.nodeId(categoryPath).equals(item) || FacetConverter.convertCategoryFacetValue(names[i]).equals(item)) {
				return true;
			}
		}
		return false;
	}

	private static String facet(String value) {
		return value == null ? "" : FacetConverter.convertFacetValue(value);
	}

	/**
	 * @return the facets of the matches: the category schemas (Classification), the categories
	 *         under each top category (by node id), the asset types, communities, states and tags,
	 *         each item with the number of matches it holds; facets without items are left out
	 */
	private SearchFilter[] facets(List<Repository.Asset> matches) {
		List<SearchFilter> ret = new ArrayList<>();
		ret.add(facet(FacetConverter.CATEGORY_SCHEMA_FACET_NAME, "Category schemas", matches,
				a -> a.categories.stream().map(c -> c.substring(0, c.indexOf('/'))).distinct().toArray(String[]::new)));
		Map<String, String> tops = new LinkedHashMap<>();
		for (Repository.CategorySchema schema : fRepository.categorySchemas) {
			schema.categories.forEach(c -> tops.put(FacetConverter.convertFacetName(c.name), c.name));
		}
		for (Map.Entry<String, String> top : tops.entrySet()) {
			SearchFilter categories = facet(top.getKey(), top.getValue(), matches, a -> nodes(a, top.getValue()));
			for (SearchFilterItem item : categories.getItems()) {
				item.setItemName(Manifests.nodeId(item.getDisplayName()));
			}
			ret.add(categories);
		}
		ret.add(facet(FacetConverter.ASSET_TYPE_FACET_NAME, "Asset types", matches, a -> new String[] { typeName(a) }));
		ret.add(facet(FacetConverter.COMMUNITY_FACET_NAME, "Communities", matches, a -> new String[] { fRepository.community(a.community).name }));
		ret.add(facet(FacetConverter.STATE_FACET_NAME, "States", matches, a -> new String[] { stateName(a) }));
		ret.add(facet(FacetConverter.TAG_FACET_NAME, "Tags", matches, a -> a.tags.stream().map(t -> t.label).toArray(String[]::new)));
		ret.removeIf(f -> f.getItems().length == 0);
		return ret.toArray(new SearchFilter[0]);
	}

	/**
	 * @return the category paths (from the top category on) an asset is in or below, under the
	 *         top category of that name
	 */
	private static String[] nodes(Repository.Asset asset, String top) {
		List<String> ret = new ArrayList<>();
		for (String category : asset.categories) {
			String[] names = category.split("/");
			String path = "";
			for (int i = 1; i < names.length && names[1].equals(top); i++) {
				path += (i > 1 ? "/" : "") + names[i];
				if (!ret.contains(path)) {
					ret.add(path);
				}
			}
		}
		return ret.toArray(new String[0]);
	}

	/**
	 * @param values the values an asset has for the facet, each counted once
	 * @return the facet: one item per value (its name as FacetConverter converts it), counting the
	 *         matches that have it
	 */
	private static SearchFilter facet(String name, String displayName, List<Repository.Asset> matches, Function<Repository.Asset, String[]> values) {
		Map<String, SearchFilterItem> items = new LinkedHashMap<>();
		for (Repository.Asset asset : matches) {
			for (String value : values.apply(asset)) {
				SearchFilterItem item = items.computeIfAbsent(value, v -> {
					SearchFilterItem created = new SearchFilterItem();
					created.setFilterName(name);
					created.setItemName(FacetConverter.convertCategoryFacetValue(v));
					created.setDisplayName(v);
					return created;
				});
				item.setCount(item.getCount() + 1);
			}
		}
		SearchFilter ret = new SearchFilter();
		ret.setName(name);
		ret.setDisplayName(displayName);
		ret.setItems(items.values().toArray(new SearchFilterItem[0]));
		return ret;
	}

	private SearchAssetInformationSO information(Repository.Asset asset, int relevance) {
		SearchAssetInformationSO ret = new SearchAssetInformationSO();
		ret.setIdentification(new AssetIdentification(asset.guid, asset.version));
		ret.setName(asset.name);
		ret.setShortDescription(asset.shortDescription);
		ret.setTypeName(typeName(asset));
		ret.setTypeUri(fRepository.assetType(asset.type) == null ? null : fManifests.typeURI(fRepository.assetType(asset.type)));
		ret.setCommunityName(fRepository.community(asset.community).name);
		ret.setCommunityId(asset.community);
		Repository.State state = fRepository.state(Repository.current(asset).state);
		ret.setStateName(state.name);
		ret.setStateID(new Lifecycles(fRepository).stateNumber(state));
		ret.setJazzStateId(state.id);
		ret.setWorkflowId(fRepository.workflow.id);
		ret.setLastModified(Repository.lastModified(asset));
		ret.setAverageRating(new Collaboration(fRepository, fUser).average(asset));
		ret.setManagementStyle(asset.managementStyle);
		ret.setRelevance(relevance);
		ret.setAssetDetailsAllowed(true);
		ret.setAssetDownloadAllowed(true);
		ret.setAssetUpdateAllowed(mayChange(asset));
		return ret;
	}

	/**
	 * @return the predicate of one OSLC query term, or null for an unknown property
	 */
	private Predicate<Repository.Asset> oslcTerm(String property, String value, List<String> keywords) throws InvalidQueryException {
		switch (property) {
			case "oslc_asset:searchTerms":
				return new TextQuery(value, 0, keywords).parse();
			case "dc:title":
			case "dcterms:title":
				return field(fConstants.getQUERY_NAME(), value);
			case "dc:description":
			case "dcterms:description":
				return a -> contains(a.description, value);
			case "dc:subject":
			case "dcterms:abstract":
				return a -> contains(a.shortDescription, value);
			case "ras:guid":
			case "oslc_asset:guid":
				return field(fConstants.getQUERY_GUID(), value);
			case "ras:version":
			case "oslc_asset:version":
				return field(fConstants.getQUERY_VERSION(), value);
			case "oslc_asset:state":
				return field(fConstants.getQUERY_STATE(), value);
			case "dc:contributor":
			case "dcterms:contributor":
				return field(fConstants.getQUERY_OWNER(), value);
			case "dc:modified":
			case "dcterms:modified":
				return field(fConstants.getQUERY_DATE(), value);
			case "dc:type":
			case "dcterms:type":
				return filter(FacetConverter.ASSET_TYPE_FACET_NAME, value);
			case "ram_asset:community":
				return filter(FacetConverter.COMMUNITY_FACET_NAME, value);
			case "oslc_asset:tag":
				return filter(FacetConverter.TAG_FACET_NAME, value);
			case "oslc_asset:relationshipType":
				return filter(FacetConverter.RELATIONSHIP_TYPE_FACET_NAME, value);
			case "oslc_asset:categorization":
				return a -> a.categories.stream().anyMatch(c -> Arrays.stream(c.split("/")).anyMatch(n -> whole(n, value))
						|| facet(c.substring(0, c.indexOf('/'))).equals(facet(value)) || c.contains("/") && categoryMatches(c, FacetConverter.convertFacetName(c.split("/")[1]), value));
			default:
				return null;
		}
	}

	/**
	 * @return the values of an OSLC term: each "quoted" value (unescaped), else the value as it is
	 *         (an &lt;IRI&gt; without its brackets)
	 */
	private static List<String> values(String text) {
		List<String> ret = new ArrayList<>();
		Matcher quoted = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"").matcher(text);
		while (quoted.find()) {
			ret.add(quoted.group(1).replaceAll("\\\\(.)", "$1"));
		}
		if (ret.isEmpty()) {
			ret.add(text.startsWith("<") && text.endsWith(">") ? text.substring(1, text.length() - 1) : text);
		}
		return ret;
	}

	/**
	 * @return the parts of the text between the separators that are not inside double quotes
	 */
	private static List<String> split(String text, String separator) {
		List<String> ret = new ArrayList<>();
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\') {
				i++;
			}
			else if (c == '"') {
				quoted = !quoted;
			}
			else if (!quoted && text.startsWith(separator, i)) {
				ret.add(text.substring(start, i));
				start = i + separator.length();
				i = start - 1;
			}
		}
		if (!text.substring(start).isBlank()) {
			ret.add(text.substring(start));
		}
		return ret;
	}

	private Asset oslcAsset(Repository.Asset asset) {
		Asset ret = new Asset();
		ret.setBase(fServerPath);
		ret.setId(new AssetID(asset.guid, asset.version));
		ret.setTitle(asset.name);
		ret.setDescription(asset.description);
		ret.setSubject(asset.shortDescription);
		ret.setModified(new Date(Repository.lastModified(asset)));
		ret.setEtag(Integer.toString(asset.revisionCount));
		asset.tags.forEach(t -> ret.getTagsList().add(new Tag(t.label, false)));
		return ret;
	}

	/**
	 * @param term a value, with * and ? as wildcards
	 * @return true if the whole text matches, ignoring case
	 */
	static boolean whole(String text, String term) {
		return text != null && pattern(term).matcher(text).matches();
	}

	/**
	 * @return true if the text holds the value, ignoring case
	 */
	static boolean contains(String text, String term) {
		return text != null && pattern(term).matcher(text).find();
	}

	private static Pattern pattern(String term) {
		StringBuilder ret = new StringBuilder();
		for (String part : term.split("((?<=[*?])|(?=[*?]))")) {
			ret.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
		}
		return Pattern.compile(ret.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
	}

	/**
	 * A query text parsed into a predicate: see the class comment. It collects its keywords.
	 */
	private class TextQuery {

		private final List<String[]> fTokens = new ArrayList<>();
		private final int fSearchModes;
		private final List<String> fKeywords;
		private int fNext;

		/** the kinds of tokens; a token is its kind and its text */
		private static final String OPEN = "(", CLOSE = ")", AND = "&&", OR = "||", WORD = "word", FIELD = "field", VALUE = "value";

		TextQuery(String text, int searchModes, List<String> keywords) {
			fSearchModes = searchModes;
			fKeywords = keywords;
			tokenize(text);
		}

		/**
		 * @return the predicate of the whole text; an empty text matches every asset
		 */
		Predicate<Repository.Asset> parse() throws InvalidQueryException {
			if (fTokens.isEmpty()) {
				return a -> true;
			}
			Predicate<Repository.Asset> ret = or();
			if (fNext < fTokens.size()) {
				throw new InvalidQueryException(null, "Unexpected " + fTokens.get(fNext)[1]);
			}
			return ret;
		}

		private Predicate<Repository.Asset> or() throws InvalidQueryException {
			Predicate<Repository.Asset> ret = and();
			while (is(OR)) {
				fNext++;
				ret = ret.or(and());
			}
			return ret;
		}

		private Predicate<Repository.Asset> and() throws InvalidQueryException {
			Predicate<Repository.Asset> ret = primary();
			while (fNext < fTokens.size() && !is(OR) && !is(CLOSE)) {
				if (is(AND)) {
					fNext++;
				}
				ret = ret.and(primary());
			}
			return ret;
		}

		private Predicate<Repository.Asset> primary() throws InvalidQueryException {
			if (fNext >= fTokens.size()) {
				throw new InvalidQueryException(null, "The query ends too early");
			}
			String[] token = fTokens.get(fNext++);
			if (token[0].equals(OPEN)) {
				Predicate<Repository.Asset> ret = or();
				if (!is(CLOSE)) {
					throw new InvalidQueryException(null, "A ( is not closed");
				}
				fNext++;
				return ret;
			}
			if (token[0].equals(FIELD)) {
				String[] value = fNext < fTokens.size() ? fTokens.get(fNext++) : new String[] { VALUE, "" };
				Predicate<Repository.Asset> ret = a -> true;
				for (String term : value[0].equals(VALUE) ? words(value[1]) : Arrays.asList(value[1])) {
					ret = ret.and(field(token[1], term));
				}
				return ret;
			}
			if (token[0].equals(WORD)) {
				fKeywords.add(token[1]);
				return a -> texts(a, fSearchModes).stream().anyMatch(t -> contains(t, token[1]));
			}
			throw new InvalidQueryException(null, "Unexpected " + token[1]);
		}

		private boolean is(String kind) {
			return fNext < fTokens.size() && fTokens.get(fNext)[0].equals(kind);
		}

		/**
		 * @return the words and "phrases" of a field value
		 */
		private List<String> words(String value) {
			List<String> ret = new ArrayList<>();
			for (String[] token : new TextQuery(value, fSearchModes, new ArrayList<String>()).fTokens) {
				if (token[0].equals(WORD)) {
					ret.add(token[1]);
				}
			}
			return ret;
		}

		private void tokenize(String text) {
			int i = 0;
			while (i < text.length()) {
				char c = text.charAt(i);
				if (Character.isWhitespace(c)) {
					i++;
				}
				else if (c == '(' || c == ')') {
					fTokens.add(new String[] { c == '(' ? OPEN : CLOSE, String.valueOf(c) });
					i++;
				}
				else if (text.startsWith(AND, i) || text.startsWith(OR, i)) {
					fTokens.add(new String[] { text.startsWith(AND, i) ? AND : OR, text.substring(i, i + 2) });
					i += 2;
				}
				else if (c == '"') {
					StringBuilder phrase = new StringBuilder();
					i = plain(text, i + 1, "\"", phrase);
					fTokens.add(new String[] { WORD, phrase.toString() });
					i++;
				}
				else {
					StringBuilder word = new StringBuilder();
					i = plain(text, i, " \t\r\n()\":", word);
					if (i < text.length() && text.charAt(i) == ':') {
						fTokens.add(new String[] { FIELD, word.toString() });
						i = i + 1 < text.length() && text.charAt(i + 1) == '(' ? group(text, i + 2) : i + 1;
					}
					else if (word.toString().equals("AND") || word.toString().equals("OR")) {
						fTokens.add(new String[] { word.toString().equals("AND") ? AND : OR, word.toString() });
					}
					else {
						fTokens.add(new String[] { WORD, word.toString() });
					}
				}
			}
		}

		/**
		 * Reads the raw text of a field value up to its closing parenthesis as a VALUE token.
		 * @return the index after the parenthesis
		 */
		private int group(String text, int start) {
			int depth = 0;
			int i = start;
			for (; i < text.length() && (depth > 0 || text.charAt(i) != ')'); i++) {
				char c = text.charAt(i);
				if (c == '\\') {
					i++;
				}
				else {
					depth += c == '(' ? 1 : c == ')' ? -1 : 0;
				}
			}
			fTokens.add(new String[] { VALUE, text.substring(start, Math.min(i, text.length())) });
			return i + 1;
		}

		/**
		 * Reads plain characters up to one of the stop characters: a backslash makes the next
		 * character plain, and is left out (so is a backslash it makes plain).
		 * @return the index of the stop character, or the end of the text
		 */
		private int plain(String text, int start, String stop, StringBuilder into) {
			int i = start;
			while (i < text.length() && stop.indexOf(text.charAt(i)) < 0) {
				if (text.charAt(i) == '\\') {
					if (i + 1 < text.length() && text.charAt(i + 1) != '\\') {
						into.append(text.charAt(i + 1));
					}
					i += 2;
				}
				else {
					into.append(text.charAt(i++));
				}
			}
			return i;
		}
	}
}
