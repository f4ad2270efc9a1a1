/*
 * A stand-in for the repository server, which can't be had here: the repository it holds in
 * memory, loaded from a JSON data file (stubs/repository.json). Every answer of the stand-in is
 * computed from this state.
 */
package stub.repository;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The repository: users, communities, asset types, attributes, category schemas, relationship
 * types, one workflow and lifecycle, and the assets with their artifacts and state histories.
 * The classes below are both the shape of the data file and the in-memory store; objects are
 * looked up by their ids.
 */
public class Repository {

	public static class User {
		public String uid, password, name, email, phone;
		public boolean administrator;
	}

	public static class Community {
		public int id;
		public String name, description;
		/** administrators and submitters may create assets; members may read */
		public List<String> administrators = new ArrayList<>(), submitters = new ArrayList<>(), members = new ArrayList<>();
	}

	public static class AssetType {
		public String id, name, description;
		/** the id the web service gives the type; the position in the data file if it gives none */
		public int number;
		/** the private and restricted settings of the type, as a client sets them; kept, not applied */
		public boolean hidden, restricted;
		/** the attributes the type offers, some required; they make its configuration */
		public List<AttributeConstraint> constraints = new ArrayList<>();
		/** the configuration a client stored (XMI of an AssetTypeConfiguration), in place of the constraints */
		public String configuration;
		public List<CommunityAssetType> communityTypes = new ArrayList<>();
	}

	/** an attribute of an asset type */
	public static class AttributeConstraint {
		public String attribute;
		public boolean required;
	}

	/** the settings of an asset type in one community */
	public static class CommunityAssetType {
		public int community;
		public String configuration, description;
		public boolean local;
	}

	public static class Attribute {
		public String id, name, description, type = "text";
		public boolean singleSetting, restrictedSetting;
		public List<String> validValues = new ArrayList<>();
	}

	public static class Category {
		public String name, description;
		public List<Category> categories = new ArrayList<>();
	}

	public static class CategorySchema {
		/** the file name under classif/ */
		public String file, name, description;
		/** the communities it is restricted to, empty for all */
		public List<Integer> communities = new ArrayList<>();
		public List<Category> categories = new ArrayList<>();
	}

	public static class RelationshipType {
		public String name, displayName, reverseName;
	}

	public static class State {
		public String id, name;
		public List<String> actions = new ArrayList<>();
	}

	public static class Action {
		public String id, name, target;
	}

	public static class Workflow {
		public String id, name, initialState;
		public List<State> states = new ArrayList<>();
		public List<Action> actions = new ArrayList<>();
	}

	public static class Lifecycle {
		public String id, name, description;
	}

	/** one stay of an asset in a state; the last one is the current state */
	public static class HistoryEntry {
		public String state, start, end;
		/** one vote per user */
		public List<Vote> votes = new ArrayList<>();
		public List<Comment> comments = new ArrayList<>();
	}

	/** a user's vote on a state history; times are milliseconds */
	public static class Vote {
		public String uid, choice, comment;
		public long time;
	}

	public static class Comment {
		public String id, uid, body;
		public boolean html;
		public long time;
	}

	/** a file attached to a discussion topic or post; its text is given by the data file */
	public static class Attachment {
		public long id;
		public String name, description, content;
		transient byte[] data;
	}

	/** what forums, topics and posts have in common (a forum has no attachment); times are milliseconds */
	public static class Discussion {
		public long id, submitted, updated;
		public String title, description, submitter;
		public Attachment attachment;
	}

	/** a post of a topic; a reply names the post it answers, a first post -1 */
	public static class Post extends Discussion {
		public long replyTo = -1;
	}

	public static class Topic extends Discussion {
		public List<Post> posts = new ArrayList<>();
	}

	public static class Forum extends Discussion {
		public List<Topic> topics = new ArrayList<>();
	}

	/** a user's rating of an asset, from 0 to 5 */
	public static class Rating {
		public long id, timestamp;
		public String uid, comment;
		public int rating;
		public boolean anonymous;
	}

	/** an activity recorded on an asset */
	public static class Activity {
		public long id, timestamp, numberData;
		public int type;
		public String uid, stringData, longStringData;
	}

	/** a tag: tag is the lower case label */
	public static class Tag {
		public long id;
		public String tag, label, owner;
	}

	public static class Subscription {
		public String id, uid, title, frequency;
		public long created;
	}

	public static class Artifact {
		/** the path in the asset, folders separated by / */
		public String path, description, content;
		/** the URL of a URL artifact, which has no bytes */
		public String url;
		/** the bytes; from content when the data file gives text */
		transient byte[] data;
	}

	public static class Relationship {
		public String type, guid, version;
	}

	public static class Asset {
		public String guid, version, name, shortDescription, description, type;
		public int community;
		public List<String> owners = new ArrayList<>();
		/** category paths: schema name, then the category names */
		public List<String> categories = new ArrayList<>();
		/** attribute id to values */
		public Map<String, List<String>> attributes = new LinkedHashMap<>();
		public List<Relationship> relationships = new ArrayList<>();
		public List<Artifact> artifacts = new ArrayList<>();
		public List<HistoryEntry> history = new ArrayList<>();
		public List<Forum> forums = new ArrayList<>();
		public List<Rating> ratings = new ArrayList<>();
		public List<Activity> activities = new ArrayList<>();
		public List<Tag> tags = new ArrayList<>();
		public List<Subscription> subscriptions = new ArrayList<>();
		/** ManagementStyle.STANDARD, or LOCKED while locked */
		public int managementStyle;
		public String lockComment;
		/** the number of uploads that made or changed it */
		public int revisionCount = 1;
		/** when an upload last changed it, an ISO-8601 instant; null for the start of its current state */
		public String modified;
	}

	public String id;
	public List<User> users = new ArrayList<>();
	public List<Community> communities = new ArrayList<>();
	public List<AssetType> assetTypes = new ArrayList<>();
	public List<Attribute> attributes = new ArrayList<>();
	public List<CategorySchema> categorySchemas = new ArrayList<>();
	public List<RelationshipType> relationshipTypes = new ArrayList<>();
	public Workflow workflow;
	public Lifecycle lifecycle;
	public List<Asset> assets = new ArrayList<>();
	/** the last id given to an object the clients created */
	private transient long fLastId;

	/**
	 * @param file the data file
	 * @return the repository it describes
	 */
	public static Repository load(File file) throws IOException {
		Repository ret;
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			ret = new Gson().fromJson(in, Repository.class);
		}
		for (Asset asset : ret.assets) {
			for (Artifact artifact : asset.artifacts) {
				artifact.data = artifact.content == null ? new byte[0] : artifact.content.getBytes(StandardCharsets.UTF_8);
			}
			for (Forum forum : asset.forums) {
				ret.fLastId = Math.max(ret.fLastId, forum.id);
				for (Topic topic : forum.topics) {
					List<Discussion> holders = new ArrayList<>(topic.posts);
					holders.add(topic);
					for (Discussion holder : holders) {
						ret.fLastId = Math.max(ret.fLastId, holder.id);
						if (holder.attachment != null) {
							holder.attachment.data = holder.attachment.content.getBytes(StandardCharsets.UTF_8);
							ret.fLastId = Math.max(ret.fLastId, holder.attachment.id);
						}
					}
				}
			}
		}
		for (int i = 0; i < ret.assetTypes.size(); i++) {
			if (ret.assetTypes.get(i).number == 0) {
				ret.assetTypes.get(i).number = i + 1;
			}
		}
		return ret;
	}

	/**
	 * @return a new id, unique in the repository
	 */
	public synchronized long nextId() {
		return ++fLastId;
	}

	public synchronized User user(String uid) {
		return find(users, u -> u.uid.equals(uid));
	}

	public synchronized Community community(int communityId) {
		return find(communities, c -> c.id == communityId);
	}

	public synchronized AssetType assetType(String typeId) {
		return find(assetTypes, t -> t.id.equals(typeId));
	}

	public synchronized Attribute attribute(String attributeId) {
		return find(attributes, a -> a.id.equals(attributeId));
	}

	public synchronized CategorySchema categorySchema(String file) {
		return find(categorySchemas, s -> s.file.equals(file));
	}

	public synchronized State state(String stateId) {
		return find(workflow.states, s -> s.id.equals(stateId));
	}

	public synchronized Action action(String actionId) {
		return find(workflow.actions, a -> a.id.equals(actionId));
	}

	/**
	 * @return the asset with this GUID and version, or null
	 */
	public synchronized Asset asset(String guid, String version) {
		return find(assets, a -> a.guid.equals(guid) && a.version.equals(version));
	}

	/**
	 * @param path the artifact path, with or without a leading /
	 * @return the artifact of the asset at this path, or null
	 */
	public static Artifact artifact(Asset asset, String path) {
		String wanted = path.startsWith("/") ? path.substring(1) : path;
		return find(asset.artifacts, a -> a.path.equals(wanted));
	}

	/**
	 * @return the communities the user belongs to, in any role
	 */
	public synchronized List<Community> memberCommunities(String uid) {
		List<Community> ret = new ArrayList<>();
		for (Community c : communities) {
			if (c.administrators.contains(uid) || c.submitters.contains(uid) || c.members.contains(uid)) {
				ret.add(c);
			}
		}
		return ret;
	}

	public static boolean canSubmit(Community community, String uid) {
		return community.administrators.contains(uid) || community.submitters.contains(uid);
	}

	/**
	 * @return true if the user may see the asset: a repository administrator, or a member of its
	 *         community
	 */
	public synchronized boolean canRead(User user, Asset asset) {
		return user.administrator || memberCommunities(user.uid).contains(community(asset.community));
	}

	/**
	 * @return the assets the user may see that match, in the repository's order
	 */
	public synchronized List<Asset> readableAssets(User user, Predicate<Asset> match) {
		List<Asset> ret = new ArrayList<>();
		for (Asset asset : assets) {
			if (canRead(user, asset) && match.test(asset)) {
				ret.add(asset);
			}
		}
		return ret;
	}

	/**
	 * @return the current stay of the asset in a state
	 */
	public static HistoryEntry current(Asset asset) {
		return asset.history.get(asset.history.size() - 1);
	}

	/**
	 * @return the time the asset last changed: its last upload or the start of its current state,
	 *         whichever came later
	 */
	public static long lastModified(Asset asset) {
		return Math.max(time(asset.modified), time(current(asset).start));
	}

	/**
	 * @param time an ISO-8601 instant, or null
	 * @return its milliseconds, or 0 for null
	 */
	public static long time(String time) {
		return time == null ? 0 : Instant.parse(time).toEpochMilli();
	}

	private static <T> T find(List<T> list, java.util.function.Predicate<T> test) {
		for (T t : list) {
			if (test.test(t)) {
				return t;
			}
		}
		return null;
	}
}
