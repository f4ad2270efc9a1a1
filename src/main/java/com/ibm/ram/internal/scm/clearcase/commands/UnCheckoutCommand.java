/*
 * Builds a cleartool uncheckout call for one path in a view and hands back the process's standard
 * output, unchanged, as the message.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

/**
 * 
 * Cleartool command for undoing the checkout of an element
 *
 */
public class UnCheckoutCommand extends OutputCleartoolCommand {

    private String pathInView = null;
    private boolean removeCheckout = false;
    public UnCheckoutCommand(String pathInView,boolean removeCheckout) {
        this.pathInView = pathInView;
        this.removeCheckout = removeCheckout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
     */
    protected String[] getArguments() {
        // A true removeCheckout selects -rm and false selects -keep, so exactly one of the two
        // flags is always passed.
        String keep = removeCheckout ? "-rm" : "-keep";
        return new String[] { "uncheckout", keep, this.pathInView };
    }
    
	protected ICommandOutput parseOutput(final String output, String error) {
		return new UnCheckoutCommandOutput(){
			// The error stream is ignored, so a failed uncheckout still returns whatever standard
			// output was produced, which may be empty.
			public String getUnCheckoutMessage() {
				return output;
			}
		};
	}

	public interface UnCheckoutCommandOutput extends ICommandOutput{
		public String getUnCheckoutMessage();
	}
}
