/*
 * A stand-in for the repository server, which can't be had here: the collaboration side of the
 * stand-in. It keeps what the client sends on the assets (discussion forums, topics and posts,
 * ratings, tags, recorded activities, subscriptions) in the repository it holds, renders them as
 * the beans the client reads, and serves the attachments the data file gives.
 */
package stub.repository;

import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.DiscussionObject;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.util.TagUtil;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.util.Tag;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.melmezo.asset.internal.ResourceRef;

import stub.repository.RepositoryServer.Call;
import stub.repository.RepositoryServer.Reply;

/**
 * What one user does and sees: a new instance per call, bound to the logged-in user. Ids of the
 * objects the clients create come from {@link Repository#nextId()}; a time the client leaves at 0
 * or below is the time of the call.
 */
public class Collaboration {

	private final Repository fRepository;
	private final Repository.User fUser;

	public Collaboration(Repository repository, Repository.User user) {
		fRepository = repository;
		fUser = user;
	}

	/**
	 * @return the asset, if the user may see it
	 * @throws AssetNotFoundException else
	 */
	public Repository.Asset asset(String guid, String version) throws AssetNotFoundException {
		Repository.Asset ret = fRepository.asset(guid, version);
		if (ret == null || !fRepository.canRead(fUser, ret)) {
			throw new AssetNotFoundException(guid, version, "The repository has no asset " + guid + " version " + version);
		}
		return ret;
	}

	private Repository.Asset readable(String guid, String version) throws RAMException {
		try {
			return asset(guid, version);
		}
		catch (AssetNotFoundException e) {
			throw new RAMException(e.getMessage(), true);
		}
	}

	public Forum createForum(String guid, String version, String title, String description, String submitter, long date) throws RAMException {
		Repository.Asset asset = readable(guid, version);
		Repository.Forum forum = discussion(new Repository.Forum(), title, description, submitter, date);
		synchronized (fRepository) {
			asset.forums.add(forum);
			return forum(forum);
		}
	}

	public Topic createTopic(String guid, String version, String title, String description, int forumId, String submitter, long date) throws RAMException {
		Repository.Asset asset = readable(guid, version);
		Repository.Topic topic = discussion(new Repository.Topic(), title, description, submitter, date);
		synchronized (fRepository) {
			for (Repository.Forum forum : asset.forums) {
				if (forum.id == forumId) {
					forum.topics.add(topic);
					forum.updated = topic.submitted;
					return topic(topic, forum);
				}
			}
		}
		throw new RAMException("The asset " + guid + " version " + version + " has no forum " + forumId, true);
	}

	/**
	 * @param replyTo the post answered, or -1 (or 0) for a first post of the topic
	 */
	public Post createPost(String title, String description, int topicId, long replyTo, String submitter, long date) throws RAMException {
		Repository.Post post = discussion(new Repository.Post(), title, description, submitter, date);
		synchronized (fRepository) {
			for (Repository.Asset asset : fRepository.readableAssets(fUser, a -> true)) {
				for (Repository.Forum forum : asset.forums) {
					for (Repository.Topic topic : forum.topics) {
						if (topic.id == topicId) {
							if (replyTo > 0 && topic.posts.stream().noneMatch(p -> p.id == replyTo)) {
								throw new RAMException("The topic " + topicId + " has no post " + replyTo, true);
							}
							post.replyTo = replyTo > 0 ? replyTo : -1;
							topic.posts.add(post);
							topic.updated = forum.updated = post.submitted;
							return post(post, topic);
						}
					}
				}
			}
		}
		throw new RAMException("No asset you may see has the topic " + topicId, true);
	}

	private <T extends Repository.Discussion> T discussion(T ret, String title, String description, String submitter, long date) throws RAMException {
		ret.id = fRepository.nextId();
		ret.title = title;
		ret.description = description;
		ret.submitter = user(submitter).uid;
		ret.submitted = ret.updated = time(date);
		return ret;
	}

	/**
	 * @return the forums of the asset with their topics, posts (replies under the post they
	 *         answer) and attachments
	 */
	public Forum[] forums(Repository.Asset asset) {
		synchronized (fRepository) {
			return asset.forums.stream().map(this::forum).toArray(Forum[]::new);
		}
	}

	private Forum forum(Repository.Forum forum) {
		Forum ret = render(new Forum(), forum);
		ret.setId((int) forum.id);
		ret.setTopics(forum.topics.stream().map(topic -> topic(topic, forum)).toArray(Topic[]::new));
		return ret;
	}

	private Topic topic(Repository.Topic topic, Repository.Forum forum) {
		Topic ret = render(new Topic(), topic);
		ret.setId((int) topic.id);
		ret.setForumID((int) forum.id);
		ret.setAttachment(attachment(topic.attachment, topic.id, -1));
		ret.setPosts(posts(topic, -1));
		return ret;
	}

	private Post[] posts(Repository.Topic topic, long replyTo) {
		return topic.posts.stream().filter(post -> post.replyTo == replyTo).map(post -> post(post, topic)).toArray(Post[]::new);
	}

	private Post post(Repository.Post post, Repository.Topic topic) {
		Post ret = render(new Post(), post);
		ret.setId(post.id);
		ret.setTopicID((int) topic.id);
		ret.setReplyToPostID(post.replyTo);
		ret.setAttachment(attachment(post.attachment, topic.id, post.id));
		ret.setReplies(posts(topic, post.id));
		return ret;
	}

	private <T extends DiscussionObject> T render(T ret, Repository.Discussion discussion) {
		ret.setTitle(discussion.title);
		ret.setDescription(discussion.description);
		ret.setSubmitter(RepositoryPort.userInformation(fRepository.user(discussion.submitter)));
		ret.setSubmissionDate(discussion.submitted);
		ret.setLastUpdatedDate(discussion.updated);
		return ret;
	}

	private static Attachment attachment(Repository.Attachment attachment, long topicId, long postId) {
		if (attachment == null) {
			return null;
		}
		Attachment ret = new Attachment();
		ret.setId(attachment.id);
		ret.setName(attachment.name);
		ret.setDescription(attachment.description);
		ret.setTopicID((int) topicId);
		ret.setPostID(postId);
		return ret;
	}

	/**
	 * GET RAMSecure/attachment/&lt;id&gt;: the contents of an attachment of a topic or post, on
	 * assets the user may see.
	 */
	public Reply attachment(Call call) {
		if (!call.method.equals("GET") || call.path.size() != 3 || !call.path.get(1).equals("attachment")) {
			return Reply.notFound(call);
		}
		synchronized (fRepository) {
			for (Repository.Asset asset : fRepository.readableAssets(fUser, a -> true)) {
				for (Repository.Forum forum : asset.forums) {
					for (Repository.Topic topic : forum.topics) {
						List<Repository.Discussion> holders = new ArrayList<>(topic.posts);
						holders.add(0, topic);
						for (Repository.Discussion holder : holders) {
							if (holder.attachment != null && call.path.get(2).equals(Long.toString(holder.attachment.id))) {
								return new Reply(200, "application/octet-stream", holder.attachment.data);
							}
						}
					}
				}
			}
		}
		return Reply.notFound(call);
	}

	/**
	 * Stores the rating of a user, in place of the one the user gave before.
	 */
	public void rate(String guid, String version, String comment, int rating, boolean anonymous, String uid, long timestamp) throws RAMException {
		Repository.Asset asset = readable(guid, version);
		if (rating < 0 || rating > 5) {
			throw new RAMException("A rating is from 0 to 5, not " + rating, true);
		}
		Repository.Rating ret = new Repository.Rating();
		ret.id = fRepository.nextId();
		ret.uid = user(uid).uid;
		ret.comment = comment;
		ret.rating = rating;
		ret.anonymous = anonymous;
		ret.timestamp = time(timestamp);
		synchronized (fRepository) {
			asset.ratings.removeIf(r -> r.uid.equals(ret.uid));
			asset.ratings.add(ret);
		}
	}

	/**
	 * Takes the rating of the logged-in user back.
	 * @return false if the user had not rated the asset
	 */
	public boolean unrate(Repository.Asset asset) {
		synchronized (fRepository) {
			return asset.ratings.removeIf(r -> r.uid.equals(fUser.uid));
		}
	}

	/**
	 * @return the count and average of the ratings, and each rating; the user of an anonymous one
	 *         is shown to that user only
	 */
	public AssetRatings ratings(Repository.Asset asset) {
		List<AssetFeedback> feedback = new ArrayList<>();
		synchronized (fRepository) {
			for (Repository.Rating rating : asset.ratings) {
				AssetFeedback so = new AssetFeedback();
				so.setId(rating.id);
				so.setComment(rating.comment);
				so.setRating(rating.rating);
				so.setAnonymous(rating.anonymous);
				so.setTimestamp(rating.timestamp);
				if (!rating.anonymous || rating.uid.equals(fUser.uid)) {
					so.setUser(RepositoryPort.userInformation(fRepository.user(rating.uid)));
				}
				feedback.add(so);
			}
		}
		AssetRating rating = new AssetRating();
		rating.setCount(feedback.size());
		rating.setRating(average(asset));
		AssetRatings ret = new AssetRatings();
		ret.setRating(rating);
		ret.setFeedback(feedback.toArray(new AssetFeedback[0]));
		return ret;
	}

	/**
	 * @return the average of the ratings, 0 without any
	 */
	public double average(Repository.Asset asset) {
		synchronized (fRepository) {
			return asset.ratings.stream().mapToInt(r -> r.rating).average().orElse(0);
		}
	}

	/**
	 * @param stringData1 the label of a custom activity, the artifact of a development or build one
	 * @param stringData2 its description, or long data
	 */
	public void record(int type, long numberData, String stringData1, String stringData2, String guid, String version, String uid, long timestamp) throws RAMException {
		Repository.Asset asset = readable(guid, version);
		Repository.Activity activity = new Repository.Activity();
		activity.id = fRepository.nextId();
		activity.type = type;
		activity.numberData = numberData;
		activity.stringData = stringData1;
		activity.longStringData = stringData2;
		activity.uid = user(uid).uid;
		activity.timestamp = time(timestamp);
		synchronized (fRepository) {
			asset.activities.add(activity);
		}
	}

	/**
	 * @param types the activity types wanted, null or empty for all
	 * @return the activities of the asset recorded from fromTime to toTime (inclusive) of these
	 *         types, oldest first
	 */
	public ActivitySO[] activities(Repository.Asset asset, long fromTime, long toTime, int[] types) {
		List<ActivitySO> ret = new ArrayList<>();
		synchronized (fRepository) {
			for (Repository.Activity activity : asset.activities) {
				boolean typed = types == null || types.length == 0 || java.util.Arrays.stream(types).anyMatch(t -> t == activity.type);
				if (typed && activity.timestamp >= fromTime && activity.timestamp <= toTime) {
					ActivitySO so = new ActivitySO();
					so.setActivityId(activity.id);
					so.setTypeId(activity.type);
					so.setTimestamp(activity.timestamp);
					so.setUser(RepositoryPort.userInformation(fRepository.user(activity.uid)));
					so.setNumberData(activity.numberData);
					so.setStringData(activity.stringData);
					so.setLongStringData(activity.longStringData);
					ret.add(so);
				}
			}
		}
		ret.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
		return ret.toArray(new ActivitySO[0]);
	}

	/**
	 * @return the tags of the asset; the user may delete the own ones, an administrator all
	 */
	public AssetTag[] tags(Repository.Asset asset) {
		List<AssetTag> ret = new ArrayList<>();
		synchronized (fRepository) {
			for (Repository.Tag tag : asset.tags) {
				AssetTag so = new AssetTag();
				so.setId((int) tag.id);
				so.setTag(tag.tag);
				so.setLabel(tag.label);
				so.setOwner(RepositoryPort.userInformation(fRepository.user(tag.owner)));
				so.setCanDelete(fUser.administrator || tag.owner.equals(fUser.uid));
				ret.add(so);
			}
		}
		return ret.toArray(new AssetTag[0]);
	}

	/**
	 * Gives the asset the tags of an upload's tags parameter: tags in it that the asset lacks are
	 * added as the user's, tags of the asset not in it are removed.
	 * @param tags the tags, as TagUtil reads them (separated by spaces or commas, quoted if they
	 *            hold one); null leaves the tags as they are
	 */
	public void retag(Repository.Asset asset, String tags) {
		if (tags == null) {
			return;
		}
		List<Repository.Tag> ret = new ArrayList<>();
		synchronized (fRepository) {
			for (Tag tag : TagUtil.createTagsFromLabel(tags)) {
				Repository.Tag kept = asset.tags.stream().filter(t -> t.tag.equals(tag.getTag())).findFirst().orElse(null);
				if (kept == null) {
					kept = new Repository.Tag();
					kept.id = fRepository.nextId();
					kept.tag = tag.getTag();
					kept.label = tag.getLabel();
					kept.owner = fUser.uid;
				}
				ret.add(kept);
			}
			asset.tags = ret;
		}
	}

	/**
	 * @return the subscriptions to the asset, of every user
	 */
	public List<Subscription> subscriptions(Repository.Asset asset) {
		List<Subscription> ret = new ArrayList<>();
		synchronized (fRepository) {
			for (Repository.Subscription subscription : asset.subscriptions) {
				ret.add(subscription(asset, subscription));
			}
		}
		return ret;
	}

	/**
	 * @param body the subscription the client sends: title, frequency and user (the logged-in
	 *            user if none)
	 * @return the subscription stored, or null if its user is unknown
	 */
	public Subscription subscribe(Repository.Asset asset, Subscription body) {
		String uid = body.getUser() == null || body.getUser().getResource() == null ? fUser.uid : JAXBLinksUtil.getUserIdentifier(body.getUser().getResource());
		if (fRepository.user(uid) == null) {
			return null;
		}
		Repository.Subscription subscription = new Repository.Subscription();
		subscription.id = Long.toString(fRepository.nextId());
		subscription.uid = uid;
		subscription.created = time(0);
		change(subscription, body);
		synchronized (fRepository) {
			asset.subscriptions.add(subscription);
			return subscription(asset, subscription);
		}
	}

	/**
	 * Changes the title and frequency of a subscription.
	 * @return the subscription, or null if the asset has none with this id
	 */
	public Subscription resubscribe(Repository.Asset asset, String id, Subscription body) {
		synchronized (fRepository) {
			Repository.Subscription subscription = subscription(asset, id);
			if (subscription != null) {
				change(subscription, body);
				return subscription(asset, subscription);
			}
		}
		return null;
	}

	/**
	 * @return false if the asset has no subscription with this id
	 */
	public boolean unsubscribe(Repository.Asset asset, String id) {
		synchronized (fRepository) {
			return asset.subscriptions.remove(subscription(asset, id));
		}
	}

	/**
	 * @return true if the user may change the subscription: its user or an administrator
	 */
	public boolean mayChange(Repository.Asset asset, String id) {
		synchronized (fRepository) {
			Repository.Subscription subscription = subscription(asset, id);
			return subscription == null || fUser.administrator || subscription.uid.equals(fUser.uid);
		}
	}

	private static Repository.Subscription subscription(Repository.Asset asset, String id) {
		return asset.subscriptions.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
	}

	private static void change(Repository.Subscription subscription, Subscription body) {
		subscription.title = body.getTitle();
		subscription.frequency = (body.getFrequency() != null ? body.getFrequency() : Subscription.Frequency.DEFAULT).name();
	}

	private Subscription subscription(Repository.Asset asset, Repository.Subscription subscription) {
		Subscription ret = new Subscription();
		ret.setIdentifier(subscription.id);
		ret.setAbout(JAXBLinksUtil.getAssetSubscriptionsHref(new AssetID(asset.guid, asset.version)) + "/" + subscription.id);
		ret.setTitle(subscription.title);
		ret.setFrequency(Subscription.Frequency.valueOf(subscription.frequency));
		ret.setCreated(new Date(subscription.created));
		ResourceRef user = new ResourceRef(JAXBLinksUtil.getUserResourceURL(subscription.uid));
		user.setValue(fRepository.user(subscription.uid).name);
		ret.setUser(user);
		return ret;
	}

	private Repository.User user(String uid) throws RAMException {
		Repository.User ret = fRepository.user(uid);
		if (ret == null) {
			throw new RAMException("The repository has no user " + uid, true);
		}
		return ret;
	}

	private static long time(long time) {
		return time > 0 ? time : System.currentTimeMillis();
	}
}
