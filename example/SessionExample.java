import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.FolderArtifact;

/**
 * The README's example: opens a session with a user id and password, prints the asset types and
 * communities, fetches an asset and prints its name, version, artifacts and manifest's length.
 * Arguments: server URL, user id, password, asset GUID, asset version.
 */
public class SessionExample {

	public static void main(String[] args) throws Exception {
		RAMSession session = new RAMSession(args[0], args[1], args[2]);
		for (RAMAssetType type : session.getAllAssetTypes()) {
			System.out.println("Asset type: " + type.getName());
		}
		for (RAMCommunity community : session.getAllCommunities()) {
			System.out.println("Community: " + community.getName());
		}
		RAMAsset asset = session.getAsset(args[3], args[4]);
		System.out.println("Asset: " + asset.getName() + " " + asset.getVersion());
		print(asset.getArtifactsRoot().getChildren(), "  ");
		System.out.println("Manifest: " + asset.getManifestAsString().length() + " characters");
	}

	private static void print(Artifact[] artifacts, String indent) {
		for (Artifact artifact : artifacts) {
			System.out.println(indent + artifact.getName());
			if (artifact instanceof FolderArtifact) {
				print(((FolderArtifact) artifact).getChildren(), indent + "  ");
			}
		}
	}
}
