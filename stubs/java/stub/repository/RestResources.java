/*
 * A stand-in for the repository server, which can't be had here: the REST side of the stand-in
 * (internal/* and oslc/* paths), answering JAXB XML of the internal.jaxb classes, Atom feeds of
 * them, and raw artifact content, computed from the repository it holds.
 */
package stub.repository;

import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.ContentType;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.atom.IdType;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import stub.repository.RepositoryServer.Call;
import stub.repository.RepositoryServer.Reply;

/**
 * GET internal/users/&lt;uid&gt;; HEAD and GET internal/assets/&lt;g&gt;/&lt;v&gt;, with
 * /availableActions, /stateHistories, /stateHistories/&lt;id or current&gt;; GET
 * internal/lifecycles/&lt;g&gt;/&lt;v&gt;; GET internal/workflows/&lt;id&gt;; GET
 * oslc/assets/&lt;g&gt;/&lt;v&gt;/artifactContents/&lt;path&gt;; GET
 * internal/search/database/&lt;uid&gt;/&lt;g&gt; (the versions, as JSON); GET oslc/simpleQuery (see
 * {@link Searches}). An asset the user may not see is answered as missing. What the client
 * changes on an asset goes to {@link AssetResources}.
 */
public class RestResources {

	/** the namespace of the internal.jaxb elements */
	static final String NAMESPACE = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2";

	static final JAXBContext CONTEXT;
	static {
		try {
			CONTEXT = JAXBContext.newInstance(ObjectFactory.class, com.ibm.ram.internal.jaxb.atom.ObjectFactory.class, User.class, Workflow.class, Action.class);
		}
		catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}

	private final Repository fRepository;
	private final Lifecycles fLifecycles;

	public RestResources(Repository repository) {
		fRepository = repository;
		fLifecycles = new Lifecycles(repository);
	}

	public Reply handle(Call call) {
		List<String> path = call.path;
		String kind = path.size() > 1 ? path.get(0) + "/" + path.get(1) : "";
		boolean get = call.method.equals("GET");
		if (kind.equals("internal/users") && path.size() == 3 && get) {
			Repository.User user = fRepository.user(path.get(2));
			return user == null ? Reply.notFound(call) : xml(element("user", User.class, user(user)));
		}
		if (kind.equals("internal/workflows") && path.size() == 3 && get) {
			return fLifecycles.isWorkflow(path.get(2)) ? xml(element("workflow", Workflow.class, fLifecycles.workflow())) : Reply.notFound(call);
		}
		if (kind.equals("oslc/simpleQuery") && path.size() == 2 && get) {
			return new Searches(fRepository, call.user, call.serverPath).simpleQuery(call);
		}
		if (kind.equals("internal/search") && path.size() == 5 && path.get(2).equals("database") && get) {
			List<String> versions = new ArrayList<>();
			for (Repository.Asset each : fRepository.readableAssets(call.user, a -> a.guid.equals(path.get(4)))) {
				versions.add(each.version);
			}
			return new Reply(200, "application/json; charset=UTF-8", new Gson().toJson(versions).getBytes(StandardCharsets.UTF_8));
		}
		Repository.Asset asset = path.size() >= 4 ? fRepository.asset(path.get(2), path.get(3)) : null;
		if (asset == null || !fRepository.canRead(call.user, asset)) {
			return Reply.notFound(call);
		}
		String sub = call.rest(4);
		Reply changed = new AssetResources(fRepository, this, call.user).handle(call, asset);
		if (changed != null) {
			return changed;
		}
		if (kind.equals("internal/assets") && sub.isEmpty() && (get || call.method.equals("HEAD"))) {
			return xml(new ObjectFactory().createAsset(asset(asset)));
		}
		if (kind.equals("internal/lifecycles") && sub.isEmpty() && get) {
			return xml(new ObjectFactory().createLifecyle(fLifecycles.lifecycle(asset)));
		}
		if (kind.equals("internal/assets") && sub.equals("availableActions") && get) {
			FeedType feed = new FeedType();
			for (Action action : fLifecycles.availableActions(asset)) {
				feed.getEntry().add(entry(action.getHref(), new ObjectFactory().createAction(action)));
			}
			return xml(new com.ibm.ram.internal.jaxb.atom.ObjectFactory().createFeed(feed));
		}
		if (kind.equals("internal/assets") && sub.equals("stateHistories") && get) {
			FeedType feed = new FeedType();
			for (StateHistory history : fLifecycles.stateHistories(asset)) {
				feed.getEntry().add(entry(history.getHref(), new ObjectFactory().createStateHistory(history)));
			}
			return xml(new com.ibm.ram.internal.jaxb.atom.ObjectFactory().createFeed(feed));
		}
		if (kind.equals("internal/assets") && path.size() == 6 && path.get(4).equals("stateHistories") && get) {
			StateHistory history = fLifecycles.stateHistory(asset, path.get(5));
			return history == null ? Reply.notFound(call) : xml(new ObjectFactory().createStateHistory(history));
		}
		if (kind.equals("oslc/assets") && path.size() > 5 && path.get(4).equals("artifactContents") && get) {
			Repository.Artifact artifact = Repository.artifact(asset, call.rest(5));
			return artifact == null ? Reply.notFound(call) : new Reply(200, "application/octet-stream", artifact.data);
		}
		return Reply.notFound(call);
	}

	private static User user(Repository.User user) {
		User ret = JAXButil.getUser(RepositoryPort.userInformation(user));
		JAXBLinksUtil.getLink(ret);
		return ret;
	}

	Asset asset(Repository.Asset asset) {
		Asset ret = new Asset();
		ret.setId(new AssetID(asset.guid, asset.version));
		ret.setTitle(JAXButil.getSimpleLiteral(asset.name));
		ret.setDescription(JAXButil.getSimpleLiteral(asset.shortDescription));
		ret.setCommunity(JAXBLinksUtil.getLink(RepositoryPort.communityInformation(fRepository.community(asset.community))));
		for (StateHistory history : fLifecycles.stateHistories(asset)) {
			ret.getStateHistories().add(JAXBLinksUtil.getLink(history));
		}
		JAXBLinksUtil.getLink(ret);
		return ret;
	}

	private static <T> JAXBElement<T> element(String name, Class<T> type, T value) {
		return new JAXBElement<T>(new QName(NAMESPACE, name), type, value);
	}

	static EntryType entry(String href, JAXBElement<?> content) {
		EntryType ret = new EntryType();
		IdType id = new IdType();
		id.setValue(href);
		ret.setId(id);
		ContentType contentType = new ContentType();
		contentType.setType("application/xml");
		contentType.getContent().add(content);
		ret.setContent(contentType);
		return ret;
	}

	static Reply xml(JAXBElement<?> element) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Marshaller marshaller = CONTEXT.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.marshal(element, out);
			return new Reply(200, "application/xml; charset=UTF-8", out.toByteArray());
		}
		catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}
}
