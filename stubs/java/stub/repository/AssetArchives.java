/*
 * A stand-in for the repository server, which can't be had here: the asset archives of the
 * stand-in. It downloads a whole asset as a zip of its manifest and artifacts, and one artifact's
 * bytes, from the repository it holds.
 */
package stub.repository;

import com.ibm.ram.internal.client.util.AssetConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stub.repository.RepositoryServer.Call;
import stub.repository.RepositoryServer.Reply;

/**
 * GET assetDownload/&lt;g&gt;/&lt;v&gt; (the zip: manifest.rmd, then every artifact but the URL
 * artifacts at its path) and GET artifactDownload/&lt;g&gt;/&lt;v&gt;?path=&lt;artifact path&gt;. An asset the
 * user may not see is answered as missing.
 */
public class AssetArchives {

	private final Repository fRepository;

	public AssetArchives(Repository repository) {
		fRepository = repository;
	}

	public Reply handle(Call call) {
		if (call.path.size() != 3 || !call.method.equals("GET")) {
			return Reply.notFound(call);
		}
		Repository.Asset asset = fRepository.asset(call.path.get(1), call.path.get(2));
		if (asset == null || !fRepository.canRead(call.user, asset)) {
			return Reply.notFound(call);
		}
		if (call.path.get(0).equals("assetDownload")) {
			return new Reply(200, "application/zip", archive(asset, new Manifests(fRepository, call.serverPath)));
		}
		if (call.path.get(0).equals("artifactDownload") && call.parameters.containsKey("path")) {
			Repository.Artifact artifact = Repository.artifact(asset, call.parameters.get("path"));
			return artifact == null ? Reply.notFound(call) : new Reply(200, "application/octet-stream", artifact.data);
		}
		return Reply.notFound(call);
	}

	private static byte[] archive(Repository.Asset asset, Manifests manifests) {
		ByteArrayOutputStream ret = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(ret)) {
			zip.putNextEntry(new ZipEntry(AssetConstants.MANIFEST_RMD_FILE_NAME));
			zip.write(manifests.manifest(asset).getBytes(StandardCharsets.UTF_8));
			for (Repository.Artifact artifact : asset.artifacts) {
				if (artifact.url == null) {
					zip.putNextEntry(new ZipEntry(artifact.path));
					zip.write(artifact.data);
				}
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return ret.toByteArray();
	}
}
