package com.ibm.ram.common.data;

public class FolderArtifact extends Artifact{

	private Artifact[] children;

	public FolderArtifact() {
	}

	public Artifact[] getChildren() {
		return children;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#getType()
	 */
	public String getType() {
		// The type is always "folder", and setType ignores its argument.
		return "folder";
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Artifact#setType(java.lang.String)
	 */
	public void setType(String type) {}

	/**
	 * @param children Array of children Artifacts for this object
	 */
	public void setChildren(Artifact[] children) {
		this.children = children;
		/* If children have been assigned to this folder, set their parent path
		 * using the path and name of this instance
		 */
		String childPath = this.getPath();
		// An empty or null own path makes the child path just this folder's name. Path "src" with
		// name "main" gives "src/main", and an empty path with name "src" gives "src".
		if (childPath == null || (childPath != null && childPath.length() == 0)) {
			childPath = this.getName() != null ? this.getName() : "";
		} else {
		    childPath += '/' + this.getName();
		}
		// The path is computed when this method is called, so set this folder's path and name
		// first. A null array or element throws after the field has been assigned.
		for (Artifact child : children) {
			child.setInternalPath(childPath);
		}
	}

	/**
	 * @return Indication of whether this folder has any children
	 */
	public boolean hasChildren() {
		// Returns false for both a null and an empty array.
		if ( children != null && children.length > 0 ) {
			return true;
		}
		return false;
	}

}
