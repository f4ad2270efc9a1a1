package com.ibm.ram.internal.scm.clearcase.ucm;

import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.scm.clearcase.AbstractView;
import com.ibm.ram.internal.scm.clearcase.ClearCaseException;
import com.ibm.ram.internal.scm.clearcase.ClearcaseManager;
import com.ibm.ram.internal.scm.clearcase.FileInfo;
import com.ibm.ram.internal.scm.clearcase.RegistryInformation;
import com.ibm.ram.internal.scm.clearcase.VOB;
import com.ibm.ram.internal.scm.clearcase.VersionFileInfo;
import com.ibm.ram.internal.scm.clearcase.ViewPrivateFileInfo;
import com.ibm.ram.internal.scm.clearcase.commands.AbstractListElementTypesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.AddLoadRuleToViewCommand;
import com.ibm.ram.internal.scm.clearcase.commands.DiffCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetAttributesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetUniversalSelectorCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListVOBCommand;
import com.ibm.ram.internal.scm.clearcase.commands.MakeAttributeTypeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.SetAttributeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.CreateUCMSnapshotViewCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.DeliverCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.DiffBaseLineCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.FindRAMAssetLinkTypeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.GetLatestBaselineOnStream;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.GetMergedVersions;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.GetStreamCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListActivityByNameCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListBaseLinesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListComponentsCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListCurrentActivityCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.ListProjectCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.MakeActivityCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.MakeBaseLineCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.MakeStreamCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.PrintViewRoot;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.RebaseStreamCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ucm.RemoveStreamCommand;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Provides UCM operations on top of ClearcaseManager. Each method builds a ClearCase command, runs
 * it with cliPath and casts the output to the command's result type. Failures are rethrown as
 * ClearCaseException.
 */
public class ClearcaseUCMManager {
            
    private static final String internalLinkSeparator = ":";    
    /**
     * The private constructor is only called from getInstance, so instance methods that go through
     * ucmManager reach this same object.
     */
    protected static ClearcaseUCMManager ucmManager = null;
    
    private ClearcaseManager manager = null;
    private String cliPath = null;
    
    /**
     * Created lazily on the first call that finds a base ClearcaseManager. Until then it returns
     * null, and the next call tries again.
     */
    public static ClearcaseUCMManager getInstance(){
        if(ucmManager==null){
            if(ClearcaseManager.getInstance()!=null){
                ucmManager = new ClearcaseUCMManager(); 
            }
        }
        return ucmManager;
    }
    
    /**
     * cliPath is read once here. Every command run by this instance uses that value.
     */
    private ClearcaseUCMManager(){      
        manager = ClearcaseManager.getInstance();
        cliPath= ClearcaseManager.getCLIPath();
    }
    
    public ClearcaseManager getBaseManager(){
        return manager;
    }
        
    /**
     * Determines if the supplied file is live and under snapshot view or not
     * @param viewFile
     * @return boolean 
     * @throws ClearCaseException if the view is a UCM view, and does not have a
     *          file supplied under that is checked in or checked out
     */
    public boolean isSharedWithClearCase(File viewFile) throws ClearCaseException{
        boolean managed = false;
        AbstractView view = manager.getViewAtLocation(viewFile);
        if(view!=null && !view.isUCM()){
            //not a UCM view
            return false;
        }
        
        FileInfo fi = manager.getFileInfo(viewFile);
        if(fi !=null){
            if(fi instanceof ViewPrivateFileInfo){
                managed = false;
            }else if(fi instanceof VersionFileInfo){
                managed = true;
            }
        }
        return managed;
        
    }
    
    /**
     * Lists the VOBs on the host and keeps only those reporting isUCMVOB. The result is an empty
     * array when there are none.
     */
    public VOB[] getUCMVOBs(String hostName) throws ClearCaseException{
        if(!checkParameter(hostName)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.list.pvobs.for.empty.host")); //$NON-NLS-1$
        }
        try{
            ArrayList ucmVOBslist = new ArrayList();
            ListVOBCommand command = new ListVOBCommand(hostName, true, false);
            ListVOBCommand.ListVOBOutput vobsOutput = (ListVOBCommand.ListVOBOutput)command.run(cliPath);
            VOB[] vobs = vobsOutput.getVOBs();
            for(int i=0;i<vobs.length;i++){
                if(vobs[i].isUCMVOB()){
                    ucmVOBslist.add(vobs[i]);
                }
            }
            return (VOB[])ucmVOBslist.toArray(new VOB[ucmVOBslist.size()]);
        }catch(IOException e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.determine.pvobs.on.host"), new Object[]{hostName}),e); //$NON-NLS-1$
        }catch(InterruptedException e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.determine.pvobs.on.host"), new Object[]{hostName}),e); //$NON-NLS-1$
        }
    }
    
    /**
     * Joins the project represented by the supplied {@link JoinProjectInput} object.
     * @param input
     * @return boolean representing whether join was successful or not
     * @throws ClearCaseException in the case that integration view creation fails
     */
    public boolean joinProject(JoinProjectInput input, File intViewLocation,File devViewLocation) throws ClearCaseException{
        boolean joinSuccess = false;
        if(input.allParametersSet()){
            String integrationStreamSelector = input.getProject().getIntegrationStream();
            //get the stream to determine if already joined or not
            Stream integrationStream  = getStreamByName(integrationStreamSelector);
            if(integrationStream==null){
                //no integration stream found, fail        
                throw new ClearCaseException(MessageFormat.format(
                        CommonMessages.getString("ccUCMManager.cannot.join.project.nonexistent.integration.stream"), new Object[]{integrationStreamSelector})); //$NON-NLS-1$
            }
            //determine whether the dev stream already linked or not
            String[] devStreams = integrationStream.getDevelopmentStreams();
            boolean foundDevStream = false;
            for (int i = 0; i < devStreams.length; i++) {
                // Matching is by substring: a development stream whose name contains the selector
                // counts as already joined. For example, selector "dev" matches "dev_2@\pvob", and
                // no new stream is made.
                if(devStreams[i].indexOf(input.getDevelopmentStreamSelector())>-1){
                    //dev stream found
                    foundDevStream = true;
                    break;
                }
            }
            if(!foundDevStream){
                //dev stream was not found, create it
                try{
                
                    MakeStreamCommand command = new MakeStreamCommand(input.getProject().getProjectName(), input.getBaselineSelectors(),input.getDevelopmentStreamSelector());
                    MakeStreamCommand.MakeStreamCommandOutput output = (MakeStreamCommand.MakeStreamCommandOutput) command.run(cliPath);
                    if(!output.createSuccessful()){
                        // Throws a bare Exception so that a reported failure and a thrown error
                        // both reach the same catch and produce the same message.
                        throw new Exception();
                    }
                
                }catch(Exception e){
                    throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.join.project.stream.creation"), e); //$NON-NLS-1$
                }
            }
            //create the integration view if necessary
            if(intViewLocation==null){
                try{
                    CreateUCMSnapshotViewCommand command = new CreateUCMSnapshotViewCommand(input.getIntViewTag(), input.getProject().getIntegrationStream(), input.getViewStoragePath(), input.getViewShortcutPath());
                    CreateUCMSnapshotViewCommand.CreateUCMSnapshotViewCommandOutput output = (CreateUCMSnapshotViewCommand.CreateUCMSnapshotViewCommandOutput)command.run(cliPath);
                    if(!output.isCreated()){
                        throw new Exception();
                    }
                }catch(Exception e){
                    throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.cannot.join.project.view.creation.failed"), new Object[]{input.getProject().getIntegrationStream()})); //$NON-NLS-1$
                }
                // The view folder is the shortcut path plus the view tag. unjoinProject rebuilds
                // the same path to remove the view, so the two must stay in step.
                intViewLocation = new File(input.getViewShortcutPath()+File.separator+input.getIntViewTag());                        
            }
            //create the development view if necessary
            if(devViewLocation==null){
                try{
                    CreateUCMSnapshotViewCommand command = new CreateUCMSnapshotViewCommand(input.getDevViewTag(), input.getDevelopmentStreamSelector(), input.getViewStoragePath(), input.getViewShortcutPath());
                    CreateUCMSnapshotViewCommand.CreateUCMSnapshotViewCommandOutput output = (CreateUCMSnapshotViewCommand.CreateUCMSnapshotViewCommandOutput)command.run(cliPath);
                    if(!output.isCreated()){
                        throw new Exception();
                    }
                }catch(Exception e){
                    throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.cannot.join.project.devview.creation.failed"), new Object[]{input.getDevelopmentStreamSelector()})); //$NON-NLS-1$
                }
                devViewLocation = new File(input.getViewShortcutPath()+File.separator+input.getDevViewTag());
            }
            //add the load rules to the two views
            if(devViewLocation!=null && intViewLocation!=null &&
                        devViewLocation.exists() && intViewLocation.exists()){
                String[] loadRules = input.getLoadRules();
                for (int i = 0; i < loadRules.length; i++) {                
                    //add the load rule to the integration view
                    try{
                        AddLoadRuleToViewCommand updateIntViewCommand = new AddLoadRuleToViewCommand(loadRules[i],intViewLocation);
                        AddLoadRuleToViewCommand.AddLoadRuleToViewCommandOutput updateIntViewOutput = (AddLoadRuleToViewCommand.AddLoadRuleToViewCommandOutput) updateIntViewCommand.run(cliPath);
                        if(!updateIntViewOutput.loadSuccessful()){
                            throw new Exception();
                        }
                    }catch(Exception e){
                        throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.failed.updating.integration.view"), new Object[]{input.getIntViewTag(), loadRules[i]})); //$NON-NLS-1$
                    }
                    //add the load rule to the development view
                    try{
                        AddLoadRuleToViewCommand updateDevViewCommand = new AddLoadRuleToViewCommand(loadRules[i],devViewLocation);
                        AddLoadRuleToViewCommand.AddLoadRuleToViewCommandOutput updateDevViewOutput = (AddLoadRuleToViewCommand.AddLoadRuleToViewCommandOutput) updateDevViewCommand.run(cliPath);
                        if(!updateDevViewOutput.loadSuccessful()){
                            throw new Exception();
                        }
                    }catch(Exception e){
                        throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.failed.updating.development.view"), new Object[]{input.getDevViewTag(), loadRules[i]})); //$NON-NLS-1$
                    }
                }
            }else{
                //one of the view locations does not exist
                throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.join.project.nonexistent.view.location")); //$NON-NLS-1$
            }            
            joinSuccess = true;
        }
        return joinSuccess;
    }
    

    /**
     * Returns the stream attached to the supplied view tag, or null
     * @param viewTag
     * @return stream represented by the View Tag parameter, or null
     * @throws ClearCaseException when the view is not a UCM view or does not exist
     */
    public Stream getStreamForView(String viewTag) throws ClearCaseException{
        return getStreamForView(viewTag, true);
    }
    
    
    /**
     * Returns the stream to which this file belongs to, or null
     * @param viewFile
     * @return stream containing the supplied file, or null
     * @throws ClearCaseException when the view is not a UCM view or does not exist
     */
    public Stream getStreamForFileInView(File viewFile) throws ClearCaseException{
        try{
            GetStreamCommand command = new GetStreamCommand(viewFile);
            GetStreamCommand.GetStreamCommandOutput output = (GetStreamCommand.GetStreamCommandOutput)command.run(cliPath);
            if(output!=null){
                Stream[] streams = output.getStreams();
                if(streams!=null && streams.length>0){
                    return streams[0];
                }else{
                    return null;
                }
            }else{
                return null;
            }
        }catch(Exception e){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.could.not.get.stream.for.view"),e); //$NON-NLS-1$
        }    
    }
    
    
    /**
     * retrieves the stream based on the name 
     * @param streamSelector
     * @return the stream referenced by streamSelector, or null if it cannot be found
     * @throws ClearCaseException when a stream does not exist by that name
     */
    public Stream getStreamByName(String streamSelector) throws ClearCaseException{
        // Runs the same lookup as for a view, but treats the argument as a stream name.
        return getStreamForView(streamSelector, false);      
    }
    
    /**
     * Returns the streams in a project
     * 
     * @param projectSelector
     * @return
     * @throws ClearCaseException
     */
    public Stream[] getStreamsInProject(String projectSelector) throws ClearCaseException{
        if(!checkParameter(projectSelector)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.find.streams.for.unspecified.project")); //$NON-NLS-1$
        }
        try{
            GetStreamCommand command = new GetStreamCommand(projectSelector);
            GetStreamCommand.GetStreamCommandOutput output = (GetStreamCommand.GetStreamCommandOutput)command.run(cliPath);
            if(output!=null){
                return output.getStreams();
            }else{
                return null;
            }
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.find.any.stream.on.project"), new Object[]{projectSelector}));            //$NON-NLS-1$
        }
    }

    /**
     * retrieves the stream based on the name , or the view from the view tag 
     * @param viewTag
     * @param isViewTag
     * @return the stream referenced by the view tag, or the name if isViewTag is false, or null if it cannot be found
     * @throws ClearCaseException
     */
    public Stream getStreamForView(String viewTag, boolean isViewTag) throws ClearCaseException {
        if(!checkParameter(viewTag)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.find.stream.for.unspecified.view")); //$NON-NLS-1$
        }
        try{
            GetStreamCommand command = new GetStreamCommand(viewTag, isViewTag);
                GetStreamCommand.GetStreamCommandOutput output = (GetStreamCommand.GetStreamCommandOutput)command.run(cliPath);
                if(output!=null){
                    Stream[] streams = output.getStreams();
                    if(streams!=null && streams.length>0){
                        return streams[0];
                    }else{
                        return null;
                    }
                }else{
                    return null;
                }
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.couldnot.find.stream.for.viewtag"), new Object[]{viewTag}),e); //$NON-NLS-1$
        }    
    }
    
    /**
     * Returns the project referred to by the given selector, or null
     * @param projectSelector the project selector
     * @return project referred to by the specified selector, or null
     * @throws ClearCaseException
     */
    public Project getProject(String projectSelector) throws ClearCaseException{
        Project project = null;
        if(projectSelector!=null){
            //get projects from the project selector
            try {
                ListProjectCommand command = new ListProjectCommand(projectSelector, ListProjectCommand.PROJECT_SELECTOR);
                ListProjectCommand.ListProjectOutput projectsOutput = (ListProjectCommand.ListProjectOutput)command.run(cliPath);
                Project[] projects = projectsOutput.getProjects();
                if(projects!=null && projects.length>0){
                    project = projects[0];
                }
            }catch(Exception e){
                throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.find.project"), new Object[]{projectSelector}),e); //$NON-NLS-1$
            }            
        }
        return project;
    }
    
    
    /**
     * Returns the projects joined by a given view
     * @param viewTag
     * @return the projects associated to the given view tag, or null
     * @throws ClearCaseException
     */
    public Project[] listProjects(String viewTag) throws ClearCaseException{
        if(!checkParameter(viewTag)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.list.projects.invalid.viewtag")); //$NON-NLS-1$
        }
        try {
            ListProjectCommand command = new ListProjectCommand(viewTag, ListProjectCommand.VIEW);
            
            ListProjectCommand.ListProjectOutput projectsOutput = (ListProjectCommand.ListProjectOutput)command.run(cliPath);
            return projectsOutput.getProjects();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.determine.projects.in.view"), new Object[]{viewTag}),e); //$NON-NLS-1$
        }
    }
    
    /**
     * Get the UUID for a given baseline.
     * 
     * @param bl The baseline to get information about.
     * @return The UUID for bl, or null if bl is null
     * @throws ClearCaseException
     */
    public String getUUIDForBaseLine(BaseLine bl) throws ClearCaseException{
        if(bl!=null){
            String blName = bl.getBaselineName();
            String componentName = bl.getComponent();
            String pvobName = parsePVOBNameFromSelector(componentName); 
            String baselineSelector = "baseline:"+blName+"@"+pvobName;//$NON-NLS-1$ //$NON-NLS-2$
            try{
                GetUniversalSelectorCommand command = new GetUniversalSelectorCommand(new String[] { baselineSelector });
                GetUniversalSelectorCommand.ReferenceOutput output = (GetUniversalSelectorCommand.ReferenceOutput) command.run(cliPath);
                return output.getUniversalSelector()[0];
            }catch(Exception e){
                throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.error.getting.uuid.for.baseline"), //$NON-NLS-1$
                        new Object[] { baselineSelector }), e); 
            }
        }else{
            return null;
        }
        
    }

    
    /**
     * Gets baselines from the supplied baseline selectors
     * @param baselineSelectors
     * @return the baselines that were able to be found
     * @throws ClearCaseException
     */
    public BaseLine[] getBaselines(String[] baselineSelectors) throws ClearCaseException{
        List baselineList = new ArrayList();
        for (int i = 0; i < baselineSelectors.length; i++) {
            BaseLine currentBaseline = getBaseline(baselineSelectors[i].trim());
            if(currentBaseline!=null){
                baselineList.add(currentBaseline);
            }
        }
        return (BaseLine[])baselineList.toArray(new BaseLine[baselineList.size()]);
    }
    
    /**
     * Returns the corresponding baseline for the given selector
     * @param baselineSelector
     * @return baseline, or null if not found
     * @throws ClearCaseException if the baseline cannot be retrieved, or the selector is invalid
     */
    public BaseLine getBaseline(String baselineSelector) throws ClearCaseException{
        BaseLine baseline = null;
        try {
            ListBaseLinesCommand command = new ListBaseLinesCommand(baselineSelector, ListBaseLinesCommand.BASELINESELECTOR);
            ListBaseLinesCommand.ListBaseLineOutput output = (ListBaseLinesCommand.ListBaseLineOutput)command.run(cliPath);
            BaseLine[] bls = output.getBaseLines(); 
            if(bls!=null && bls.length>0){
                baseline = bls[0];
            }
            return baseline;
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.find.baseline"), new Object[]{baselineSelector}),e);             //$NON-NLS-1$
        }    
    }
    
    
    /**
     * Retrieves a baseline by uuid
     * @param baselineUUID
     * @return baseline referred to by the uuid, or null if it cannot be found
     * @throws ClearCaseException when an invalid baseline uuid is passed in
     */
    public BaseLine getBaselineByUUID(String baselineUUID) throws ClearCaseException{
        BaseLine baseline = null;
        try {
            ListBaseLinesCommand command = new ListBaseLinesCommand(baselineUUID, ListBaseLinesCommand.UUID);
            ListBaseLinesCommand.ListBaseLineOutput output = (ListBaseLinesCommand.ListBaseLineOutput)command.run(cliPath);
            BaseLine[] bls = output.getBaseLines(); 
            if(bls!=null && bls.length>0){
                baseline = bls[0];
            }
            return baseline;
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.find.baseline.with.uuid"), new Object[]{baselineUUID}),e);             //$NON-NLS-1$
        }
    }
    
    /**
     * Retrieves the first baseline from a list of baseline UUIDs.  If baselineUUIDs is null
     * or has a zero length, null is returned.
     * @param baselineUUIDs
     * @return first baseline in the list or null
     * @throws ClearCaseException in the case that the first baseline does not exist
     */
    public BaseLine getFirstBaselineFromUUIDs(String baselineUUIDs) throws ClearCaseException{
        BaseLine baseline = null;
        if(baselineUUIDs!=null && baselineUUIDs.length()>0){
            String firstSelector = null;
            if(baselineUUIDs.indexOf(",")!=-1){//$NON-NLS-1$
                String[] splitSelectors = baselineUUIDs.split(",");//$NON-NLS-1$
                firstSelector = splitSelectors[0];
            }else{
                firstSelector = baselineUUIDs;
            }
            baseline = getBaselineByUUID(firstSelector);
        }
        return baseline;
    }
    
    /**
     * Retrieves the list of ucm components that each baseline in a comma separated list of
     * baseline uuids represents.  If uuidString is null, the return list will be empty.
     * @param uuidString
     * @return List of component selectors, possibly empty
     * @throws ClearCaseException in the case that the baseline could not be found with a given
     *          uuid
     */
    public List getComponentsOfAllBaselinesInSelector(String uuidString) throws ClearCaseException{
        List componentList = new ArrayList();
        if(uuidString!=null && uuidString.length()>0){
            BaseLine[] baselines = getBaselinesFromSelectors(uuidString);
            for (int i = 0; i < baselines.length; i++) {
                String currentComponent = baselines[i].getComponent();
                componentList.add(currentComponent);
            }
            return componentList;
        }else{
            return componentList;
        }
    }
    
    /**
     * Returns the component that is represented by the selector, or null if it cannot be found
     * @param componentSelector
     * @return component represented by supplied selector, or null
     * @throws ClearCaseException
     */
    public Component getComponent(String componentSelector) throws ClearCaseException {
        Component component = null; 
        try {
            ListComponentsCommand command = new ListComponentsCommand(componentSelector,ListComponentsCommand.MODE_BYSELECTOR);
            ListComponentsCommand.ListComponentsOutput output = (ListComponentsCommand.ListComponentsOutput) command.run(cliPath);
            Component[] comps = output.getComponents();
            if(comps!=null && comps.length>0){
                component = comps[0];
            }
            return component;
        }catch(Exception e){
            throw new ClearCaseException("Error retrieving component with selector of "+componentSelector);
        }    
    }
        
    /**
     * Tries to map all supplied component selectors to ucm components.  Not all selectors
     * need to map to components.
     * 
     * @param componentSelectors
     * @return array of found components or empty array if no selectors can be mapped
     * to valid components
     * @throws ClearCaseException
     */
    public Component[] getComponents(String[] componentSelectors) throws ClearCaseException {
        List componentList = new ArrayList();
        for (int i = 0; i < componentSelectors.length; i++) {
            Component currentComponent = getComponent(componentSelectors[i].trim());
            if(currentComponent!=null){
                componentList.add(currentComponent);
            }
        }
        return (Component[]) componentList.toArray(new Component[componentList.size()]);
    }
    
    /**
     * Returns the baselines from the comma separated list
     * @param uuidString may not be null, but will check
     * @return the baselines from the specified comma delimiter selector string
     * @throws ClearCaseException
     */
    private BaseLine[] getBaselinesFromSelectors(String uuidString) throws ClearCaseException {
        List baselines = new ArrayList();
        if(uuidString!=null && uuidString.length()>0){
            String[] baselineUUIDs = uuidString.split(",");//$NON-NLS-1$
            for (int i = 0; i < baselineUUIDs.length; i++) {
                BaseLine currentBL = getBaselineByUUID(baselineUUIDs[i]);             
                if(currentBL!=null){
                    baselines.add(currentBL);
                }
            }
        }
        return (BaseLine[])baselines.toArray(new BaseLine[baselines.size()]);
    }
    
    /**
     * Converts the comma separated list of baseline ids to a series of baseline selectors, also
     * separated by commas.  This function can be called if the return type desired is a string
     * to with baseline selectors, if array is desired, use convertBaselineUUIDsToSelectorArray
     * @param uuidString the list of uuids
     * @return returns a string that is a comma separated list of baseline selectors,
     *          or null if uuidString is null
     * @throws ClearCaseException
     */
    public String convertBaselineUUIDsToSelectors(String uuidString) throws ClearCaseException{
        String convertedSelectors = null;
        if(uuidString!=null && uuidString.length()>0){
            StringBuffer stringbuf = new StringBuffer();    
            BaseLine[] baselines = getBaselinesFromSelectors(uuidString);
            for (int i = 0; i < baselines.length; i++) {
                BaseLine currentBL = baselines[i];
                String baselineSelector = currentBL.getBaselineName()+"@"+parsePVOBNameFromSelector(currentBL.getComponent());//$NON-NLS-1$
                stringbuf.append(baselineSelector);
                stringbuf.append(",");//$NON-NLS-1$
            }
            String selectors = stringbuf.toString();
            int lastComma = selectors.lastIndexOf(",");//$NON-NLS-1$
            // Removes the single comma appended after the last selector.
            if((selectors.length()-1)==lastComma){
                //was the last character a comma ? if so then strip it off
                selectors = selectors.substring(0, lastComma);                    
            }
            convertedSelectors = selectors;
        }    
        
        return convertedSelectors;
    }
    
    /**
     * Converts the comma separated list of baseline ids to a series of baseline selectors. If
     * uuidString is null, null is returned as an array
     * @param uuidString returns a list of baseline selectors contained in a String array,
     *          or null if uuidString is null
     * @throws ClearCaseException
     */
    public String[] convertBaselineUUIDsToSelectorArray(String uuidString) throws ClearCaseException {
        String selectorString = convertBaselineUUIDsToSelectors(uuidString);
        String[] selectorArray = null;
        if(selectorString!=null){
            selectorArray = selectorString.split(",");//$NON-NLS-1$
        }    
        return selectorArray;
    }
    
    /**
     * Returns the baselines on the stream specified with the selector
     * @param streamSelector
     * @return baselines contained on the stream
     * @throws ClearCaseException
     */
    public BaseLine[] listBaseLinesOnStream(String streamSelector) throws ClearCaseException{
        if(!checkParameter(streamSelector)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.list.baselines.due.to.invalid.selector")); //$NON-NLS-1$
        }
        try {
            ListBaseLinesCommand command = new ListBaseLinesCommand(streamSelector, ListBaseLinesCommand.STREAM);
            ListBaseLinesCommand.ListBaseLineOutput baselinesOutput = (ListBaseLinesCommand.ListBaseLineOutput)command.run(cliPath);
            return baselinesOutput.getBaseLines();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.determine.stream.baselines"), new Object[]{streamSelector}),e); //$NON-NLS-1$
        }    
    }    
    
    /**
     * Finds the newest baseline on the supplied stream, and returns it as a CSV, without performing
     * a check if the baselines are in the foundation of the stream.
     * 
     * @see ClearcaseUCMManager#findNewestBaseLineOnStreamWithConfigurationCheck(String, boolean)
     * @param streamSelector
     * @return a comma separated list of newest baseline uuid's that are a part of the stream
     * @throws ClearCaseException if the latest baseline cannot be found
     */
    public String findNewestBaseLineOnStream(String streamSelector) throws ClearCaseException {
        return findNewestBaseLineOnStreamWithConfigurationCheck(streamSelector, false);
    }
    
    
    /**
     * Find the newest baseline on the supplied stream, and returns it as a CSV
     * 
     * If performCheck is true, then the comma separated list of
     * baselines is checked against the foundation of the stream.  If not,
     * then the list of baselines are not checked.  If the check fails, then
     * an exception with an appropriate message is thrown.
     * 
     * @param streamSelector
     * @param performCheck signals whether to check the list of foundation
     *          baselines from the stream against the list of contained baselines
     *          in the foundation
     * @return a comma separated list of newest baseline uuid's that are a part of the stream
     * @throws ClearCaseException if the latest baseline cannot be found, or if there is a problem
     *          in the checking phase if enabled
     */
    public String findNewestBaseLineOnStreamWithConfigurationCheck(String streamSelector, boolean performCheck) throws ClearCaseException{
        if(!checkParameter(streamSelector)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.find.newest.baseline.for.invalid.stream"));  //$NON-NLS-1$
        }
        
        String newestBaseline = null;
                    
        try{
            //first try to check the newest baseline on the stream
            GetLatestBaselineOnStream latestCmd = new GetLatestBaselineOnStream(streamSelector);
            GetLatestBaselineOnStream.GetLatestBaselineOutput output = (GetLatestBaselineOnStream.GetLatestBaselineOutput)latestCmd.run(cliPath);    
            String[] latestBaselineSelectors = output.getLatestBaselines();
            BaseLine[] latestBaselines = getBaselines(latestBaselineSelectors);
            // The check above runs over every latest selector, but the returned UUIDs come only
            // from this composite and independent subset.
            BaseLine[] compositeAndIndependantBLs = BaseLineUtilities.getCompositeAndIndependantBaseLines(latestBaselines);
            if(performCheck){
                //now check that all of these baselines are in the foundation of the stream
                Stream stream = ucmManager.getStreamByName(streamSelector);
                String[] foundationBaselines = stream.getFoundationBaselines();            
                int latestCount = latestBaselineSelectors.length;
                int foundationCount = foundationBaselines.length;
                StringBuffer notFound = new StringBuffer();
                for (int j = 0; j < latestBaselineSelectors.length; j++) {
                    String currentSelector = latestBaselineSelectors[j];            
                    boolean foundSelector = false;
                    for (int k = 0; k < foundationBaselines.length; k++) {
                        // A latest baseline counts as in the foundation when its selector contains
                        // a foundation baseline name as a substring.
                        if(currentSelector.indexOf(foundationBaselines[k])!=-1){
                            foundSelector = true;
                            break;
                        }                
                    }
                    if(!foundSelector){
                        notFound.append(currentSelector);
                        if(j<latestBaselineSelectors.length-1){
                            notFound.append(",");    //$NON-NLS-1$
                        }
                    }
                }
                String problemBaselines = notFound.toString();
                if(problemBaselines.length()>0){
                    //was the last character a comma ? if so then strip it off
                    if(problemBaselines.charAt(problemBaselines.length()-1)==','){
                        problemBaselines = problemBaselines.substring(0, problemBaselines.length()-1);                    
                    }
                    // This exception is caught by the catch below and rewrapped. Callers see the
                    // generic latest-baseline message, and this list of baselines is kept only as
                    // the cause.
                    throw new ClearCaseException("The following latest baselines could not be found in the foundation of the stream: "+problemBaselines); //$NON-NLS-1$
                }
            }
            
            List newestBaselineList = new ArrayList();
            for (int i = 0; i < compositeAndIndependantBLs.length; i++) {            
                newestBaselineList.add(getUUIDForBaseLine(compositeAndIndependantBLs[i]));
            } 
            String[] newestUUIDS = (String[])newestBaselineList.toArray(new String[newestBaselineList.size()]);
            
            //now print out the baseline list as a comma separated list
            StringBuffer buf = new StringBuffer();
            // Joins the UUIDs with commas and no trailing comma. An empty subset gives an empty
            // string, not null.
            for (int i = 0; i < newestUUIDS.length; i++) {
                buf.append(newestUUIDS[i]);
                if(i<newestUUIDS.length-1){
                    buf.append(",");    //$NON-NLS-1$
                }
            }
            newestBaseline = buf.toString();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.find.latest.baseline.on.stream"), new Object[]{streamSelector}), e); //$NON-NLS-1$            
        }    
        return newestBaseline;
    }
    
    /**
     * Lists the current activity associated with the view specified by viewTag. If
     * no activity appears to be active in that view, null will be returned
     * @param viewTag
     * @return currently active activity on the view
     * @throws ClearCaseException if there is a problem determining the current activity
     *          or unable to find the specified view
     */
    public String listCurrentActivity(String viewTag) throws ClearCaseException {
        if(!checkParameter(viewTag)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.list.current.activity.invalid.viewtag"));  //$NON-NLS-1$
        }
        try{
            ListCurrentActivityCommand command = new ListCurrentActivityCommand(viewTag);
            ListCurrentActivityCommand.ListCurrentActivityOutput output = (ListCurrentActivityCommand.ListCurrentActivityOutput)command.run(cliPath);
            return output.getCurrentActivity();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.list.current.activity.for.view"), new Object[]{viewTag}),e); //$NON-NLS-1$
        }    
    }
    
        
    /**
     * Adds the specified files to source control, under the specified activity
     * @param activity the activity name selector for identifying the activity
     * @param files file paths of objects to be added to source control
     * @return true if successful, false on failure
     * @throws ClearCaseException when the activity does not exist, or the activity is not
     *          the same as currently active activity for the view that the files are contained in,<br>
     *          or any files are not contained within a Clearcase view
     */
    public boolean addToSourceControl(String activity, File[] files) throws ClearCaseException {
        //TODO check that the ClearCase config matches the FS view config
        if(files.length<1){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.unable.to.add.nothing.source.control"));  //$NON-NLS-1$
        }
        if(!checkParameter(activity)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.unable.to.add.source.control.invalid.activity")); //$NON-NLS-1$
        }
        //make sure that the current activity is the same as the supplied activity for the view that these files are in
        AbstractView view = manager.getViewAtLocation(files[0]);
        if(view!=null && !view.getTag().equals("")){ //$NON-NLS-1$
            String currentActivityName = listCurrentActivity(view.getTag());
            if(currentActivityName==null){
                throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.add.source.control.no.activity.on.view"), new Object[]{view.getTag()})); //$NON-NLS-1$
            }else if(!currentActivityName.equals(activity)){
                throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.unable.to.add.source.control.mismatched.activities"), new Object[]{currentActivityName, activity})); //$NON-NLS-1$
            }else{
                return manager.addToSourceControl(files);
            }
        }else{
            //parameter was not a view or one of its components
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.unable.to.add.source.control.no.view")); //$NON-NLS-1$
        }    
    }
    
    /**
     * Delivers the specified view tags to the appropriate delivery streams
     * 
     * @param integrationViewTag
     * @param viewLocation
     * @return a boolean indicating whether the delivery succeeded or failed
     */
    public boolean deliver(String integrationViewTag, File viewLocation) throws ClearCaseException{
    	if(viewLocation==null){
    		throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.deliver.null.view"));//$NON-NLS-1$    	
    	}
    	try{
    		DeliverCommand command = new DeliverCommand(integrationViewTag, viewLocation);
    		DeliverCommand.DeliverCommandOutput output = (DeliverCommand.DeliverCommandOutput)command.run(cliPath);
    		return output.isComplete();
    	}catch(Exception e){
    		throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.deliver.to"),new Object[]{integrationViewTag}),e); //$NON-NLS-1$
    	}    
    }
    
    
    /**
     * Retrieves the activity with the specified activity name.  If activityName 
     * is not specified, then a anonymous activity will be made.  Otherwise
     * if an activity cannot be found with activityName, one is made with that name.
     * @param activityName if null, a new anonymous UCM activity is made
     * @param rootPath
     * @return boolean whether the activity was made
     * @throws ClearCaseException 
     */
    public boolean makeActivityAndSetCurrent(String activityName, File rootPath) throws ClearCaseException {
    	
    	boolean okToMake = false; 
    	try{
    		
	    	if(activityName!=null && activityName.length()>0){    		
	    		ListActivityByNameCommand command = new ListActivityByNameCommand(activityName, rootPath);
	    		ListActivityByNameCommand.ListActivityByNameCommandOutput output = (ListActivityByNameCommand.ListActivityByNameCommandOutput)command.run(cliPath);
	    		Activity cmdOutput = output.getOutput();
	    		if(cmdOutput==null){
	    			//activity was not found, thus create a new one
	    			okToMake = true;
	    		}
	    	}else{
	    	    //create a new unnamed activity
	    	    okToMake = true;
	    	}
    	
	    	if(!okToMake){
	    		//unable to make the activity, because it already exists
	    		//TODO log this failure?
	    		return false;
	    	}
    		MakeActivityCommand mkActCmd = new MakeActivityCommand(activityName, rootPath);
			MakeActivityCommand.MakeActivityCommandOutput mkOutput = (MakeActivityCommand.MakeActivityCommandOutput)mkActCmd.run(cliPath);
			return mkOutput.isActivityCreated();
    		
		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.make.activity.in.location"), 
					new Object[]{activityName, rootPath.getAbsolutePath()})); //$NON-NLS-1$
		} catch (InterruptedException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.make.activity.in.location"),new Object[]{activityName, rootPath.getAbsolutePath()})); //$NON-NLS-1$
		}    
    }
    
    
    /**
     * This method returns the path of the root directory of the view that the supplied
     * folderInView is contained.  If the given folder is not a directory, it is assumed
     * that a file was given, and thus the parent of the file is supplied to the request.
     * @param folderInView any directory contained within a view
     * @return the path to the automount point at which the given view is automounted.  
     * @throws ClearCaseException if the given folder is not part of a snapshot view, or
     *          is not a validly formed directory name. 
     */
    public String getViewRoot(File folderInView) throws ClearCaseException {
    	if(folderInView==null){
    		throw new ClearCaseException(CommonMessages.getString("ccUCMManager.supplied.folder.must.be.valid")); //$NON-NLS-1$
    	}
    	//determine whether a folder was passed in, if not, assume it was a file, and get the parent
    	if(!folderInView.isDirectory() && folderInView.exists()){
    		folderInView=folderInView.getParentFile();
    	}
    	try{
    		PrintViewRoot command = new PrintViewRoot(folderInView);
    		PrintViewRoot.PrintViewRootOutput output = (PrintViewRoot.PrintViewRootOutput)command.run(cliPath);
    		return output.getViewRoot();
    	}catch(Exception e){
    		throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.get.view.root.at"), 
    				new Object[]{folderInView.getAbsolutePath()}),e); 
    	}
    	
    }
    
    
    /**
     * Creates a baseline with the given name on all existing components in the snapshot
     * view that have been modified.  Note that since the components may be made up
     * of several file paths, baselines are only made on the components that are active
     * (modifiable) on the activity.  If no files have been modified, no components
     * will have baselines on them 
     * 
     * @param baselineName
     * @param viewTag 
     * @return true if the baselines are made everywhere, or false if not 
     * @throws ClearCaseException if one of the components fails to be baselined,
     *          or if files exist in the view that are not under version control     
     */
    public boolean makeBaselineOnView(String baselineName, String viewTag) throws ClearCaseException{
        return makeBaselineOnView(baselineName, viewTag, false);
    }    
    
    
    /**
     * Creates a baseline with the given name on all existing components in the snapshot
     * view that have been modified.  Note that since the components may be made up
     * of several file paths, baselines are only made on the components that are active
     * (modifiable) on the activity.  If no files have been modified, no components
     * will have baselines on them when identical is specified as true.
     * 
     * @param baselineName 
     * @param viewTag
     * @param identical
     * @return true if the baseline was created, false if not
     * @throws ClearCaseException if one of the components fails to be baselined, or if files exist in the view that are not under version control
     */
    public boolean makeBaselineOnView(String baselineName, String viewTag, boolean identical) throws ClearCaseException{    
        if(!checkParameter(baselineName)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.create.baseline.with.empty.name")); //$NON-NLS-1$
        }
        if(!checkParameter(viewTag)){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.cannot.create.baseline.with.empty.viewtag")); //$NON-NLS-1$
        }    
        
        try{        
            MakeBaseLineCommand command = new MakeBaseLineCommand(viewTag, baselineName,identical);
            MakeBaseLineCommand.MakeBaseLineCommandOuptut output = (MakeBaseLineCommand.MakeBaseLineCommandOuptut)command.run(cliPath);
            return output.isBaselineCreated();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.create.baseline.on"), new Object[]{baselineName, viewTag}),e);             //$NON-NLS-1$
        }
    }
    
    /**
     * All three arguments must be non-empty. The result is whatever the rebase output reports.
     */
    public boolean rebaseStream(String developmentViewTag, String developmentStream, String baselineName) throws ClearCaseException {
        if(!checkParameter(developmentViewTag)){
            throw new ClearCaseException("Cannot rebase because of invalid development viewTag");
        }
        if(!checkParameter(developmentStream)){
            throw new ClearCaseException("Cannot rebase because of invalid development stream");
        }
        if(!checkParameter(baselineName)){
            throw new ClearCaseException("Cannot rebase because of invalid baseline");
        }
        try{
            RebaseStreamCommand command = new RebaseStreamCommand(developmentViewTag, developmentStream,baselineName);
            RebaseStreamCommand.RebaseStreamCommandOutput output = (RebaseStreamCommand.RebaseStreamCommandOutput)command.run(cliPath);
            return output.rebaseComplete();
        }catch(Exception e){
            throw new ClearCaseException("Rebase of "+developmentStream+" stream to baseline "+baselineName+" failed",e);    
        }    
    }


    /**
     * Checks to see if a String contains only valid data or not
     * @param parameter
     * @return boolean indicating whether the parameter contains valid characters or not
     */
    private boolean checkParameter(String parameter) {
        if(parameter!=null && parameter.length()>0){
            return true;
        }
        return false; 
    }
    
    
    
    
    /**
     * This utility method will determine if the two versions are already merged 
     * @param viewFile
     * @param fromVersion
     * @param toVersion
     * @return
     * @throws ClearCaseException
     */
    public boolean versionsMatchByMerge(File viewFile, String fromVersion, String toVersion) throws ClearCaseException{
        try{
            GetMergedVersions mergedVersionsCommand = new GetMergedVersions(viewFile, fromVersion);
            GetMergedVersions.GetMergedVersionsOutput output = (GetMergedVersions.GetMergedVersionsOutput)mergedVersionsCommand.run(cliPath);
            if(output != null){
                String[] mergedVersions = output.getMergedVersions();
                //if there are no merged versions, test to see if these versions have the same
                //contents to see if they are merged
                if( mergedVersions == null || mergedVersions.length == 0){                    
                    // Only the file name is used with "@@": "/v/src/A.java" and "/main/3" give
                    // "A.java@@/main/3". viewFile is passed to DiffCommand together with these
                    // selectors.
                    String elementName = viewFile.getAbsolutePath().substring(viewFile.getAbsolutePath().lastIndexOf(File.separator)+1);
                    String selector1 = elementName+"@@"+fromVersion; //$NON-NLS-1$
                    String selector2 = elementName+"@@"+toVersion; //$NON-NLS-1$
                    DiffCommand command = new DiffCommand(selector1, selector2, viewFile);
                    DiffCommand.DiffOutput diffOutput = (DiffCommand.DiffOutput)command.run(cliPath);
                    return diffOutput.identical();
                }
                for (int i = 0; i < mergedVersions.length; i++) {
                    if (mergedVersions[i].equals(toVersion)) {
                        return true;
                    }
                }
            }
            
        }catch(Exception e){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.could.not.compare.versions"),e); //$NON-NLS-1$
        }    
        return false;
    }

    /**
     * Returns the full version tree for a given version file path
     * @param viewFile
     * @return list of all versions in a clearcase version tree or null if viewFile is null
     */
    public String[] getVersionTree(File viewFile) throws ClearCaseException {
        if(viewFile==null){
            return null;
        }
        try{
            GetMergedVersions mergedVersionsCommand = new GetMergedVersions(viewFile, null);
            GetMergedVersions.GetMergedVersionsOutput output = (GetMergedVersions.GetMergedVersionsOutput)mergedVersionsCommand.run(cliPath);
            return output.getAllVersions();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.get.list.of.versions.for"), new Object[]{viewFile.getAbsolutePath()})); //$NON-NLS-1$
        }    
    }
    
    
    /**
     * Removes the supplied join project input from ClearCase.
     * @param input
     * @return boolean indicating success or failure of removal of the join project
     *          input.  false is returned in the case that one of the stream or views
     *          is unable to be removed.
     * @throws ClearCaseException 
     */
    public boolean unjoinProject(JoinProjectInput input) throws ClearCaseException{
    	//first remove the development view
    	File devViewFolder = new File(input.getViewShortcutPath()+File.separator+input.getDevViewTag());
    	boolean devViewRemoved = manager.removeSnapshotView(input.getDevViewTag(), devViewFolder);
    	//next remove the integration view
    	File intViewFolder = new File(input.getViewShortcutPath()+File.separator+input.getIntViewTag());
    	boolean intViewRemoved = manager.removeSnapshotView(input.getIntViewTag(), intViewFolder);
    	//finally remove the development stream
    	boolean streamRemoved = ucmManager.removeStream(input.getDevelopmentStreamSelector());
    	
    	// Returns true only when both views and the stream all report removal.
    	if(devViewRemoved && intViewRemoved && streamRemoved){
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Removes a stream
     * @param streamSelector
     * @return boolean indicating success or failure of remove
     * @throws ClearCaseException if the remove fails due to errors
     */
    public boolean removeStream(String streamSelector) throws ClearCaseException{
    	try{
    		RemoveStreamCommand command = new RemoveStreamCommand(streamSelector);
    		RemoveStreamCommand.RemoveStreamCommandOuptut output = (RemoveStreamCommand.RemoveStreamCommandOuptut)command.run(cliPath);
    		return output.streamRemoved();
    	}catch(Exception e){
    		throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.failed.remove.stream"), new Object[]{streamSelector}),e); //$NON-NLS-1$
    	}    
    }
    
    /**
     * Adds the asset link as an attribute to the baseline on the stream
     * @param assetVersion the value set on the asset link attribute
     * @param id
     * @param version
     * @param stream
     * @param relevantBL
     * @return boolean indicating success or failure of attaching an asset link to the baseline
     * @throws ClearCaseException
     */
    public boolean addAssetLinkToBaseline(String assetVersion, String id, String version, Stream stream, BaseLine relevantBL) throws ClearCaseException{
        
        String pvobSelector = parsePVOBNameFromSelector(stream.getDefaultDeliverStream());
        String strippedId = stripGuid(id);
        String linkName = "RAM_"+strippedId+"_"+version; //$NON-NLS-1$ //$NON-NLS-2$
        
        if(!isRAMAssetLinkDefined(linkName, pvobSelector)){
            if(!createRAMAssetLink(linkName, pvobSelector) ){
                throw new ClearCaseException(CommonMessages.getString("ccUCMManager.could.not.create.ramassetlink.attr.type")); //$NON-NLS-1$
            }
        }
        
        //get the right baseline and add an attribute to it
        try {                
            String pvobName = parsePVOBNameFromSelector(relevantBL.getComponent()); 
            String baselineSelector = "baseline:"+relevantBL.getBaselineName()+"@"+pvobName; //$NON-NLS-1$ //$NON-NLS-2$
            String assetLinkName = linkName+"@"+pvobName; //$NON-NLS-1$
            SetAttributeCommand setAttrCommand = new SetAttributeCommand(assetLinkName, assetVersion, baselineSelector);
            SetAttributeCommand.SetAttributeOutput setAttrOutput = (SetAttributeCommand.SetAttributeOutput)setAttrCommand.run(cliPath);
            if(!setAttrOutput.isSet()){
                throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.successfully.set.attr.on.baseline"), new Object[]{baselineSelector})); //$NON-NLS-1$
            }
        } catch (Exception e) {
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.error.adding.asset.link.to.baseline"), e); //$NON-NLS-1$
        }    
        
    	return true;
    }
    
    /**
     * Gets the guid contained within the bracket delimited string.  If there are no brackets on
     * the string, null will be returned.
     * @param id string with a massaged guid in brackets
     * @return stripped version of id
     */
    public String stripGuid(String id) {
        String stripped = null;
        if(id.indexOf("{")==0){//$NON-NLS-1$
            stripped = id.substring(1);
        }
        if(stripped!=null && stripped.indexOf("}")!=-1){ //$NON-NLS-1$
            stripped = stripped.substring(0, stripped.indexOf("}")); //$NON-NLS-1$
        }
        return stripped;
    }    
    
    /**
     * Find the relevant baseline that holds a given component on the specified stream. If found that
     * baseline will be returned, otherwise null will be returned.  
     * 
     * @param stream
     * @param component
     * @throws ClearCaseException
     * 
     */
    public BaseLine getBaseLineForComponent(Stream stream, String component) throws ClearCaseException {        
        
    	String[] baselines = stream.getFoundationBaselines();
        BaseLine relevantBL = null;
        
        //check each foundation baseline to see if it matches the current component
        for (int i = 0; i < baselines.length; i++) {                  
            //get baseline
            BaseLine currentBL = ucmManager.getBaseline(baselines[i]);                
            if(currentBL!=null){
                String currentBLComponent = currentBL.getComponent();                       
                int componentIndex = currentBLComponent.indexOf(component); 
                if(componentIndex != -1){
                    relevantBL = currentBL;
                    break;
                }else if(currentBL.isComposite()){
                    //found composite, check to see if its dependants contain the component
                    ArrayList components = BaseLineUtilities.getDependantComponentListFromCompositeBL(currentBL);
                    // This check needs an exact element match in the dependant list, while the
                    // direct check above only needs a substring match.
                    if(components.contains(component)){
                        //found a dependant that matches, thus use the parent baseline         
                        relevantBL = currentBL;                    
                    }
                }
            }
        }
        
    	return relevantBL;
    }    
    
    /**
     * Gets the value of the named asset link attribute on a baseline
     * @param baseline
     * @param linkToFind name of the attribute to look up
     * @throws ClearCaseException if baseline attributes cannot be retrieved
     */
    public String getRAMAssetLinkFromBaseline(BaseLine baseline, String linkToFind) throws ClearCaseException {
        String attributeValue = null;
        if(baseline!=null && linkToFind!=null){         
            try{
            	String pvobName = parsePVOBNameFromSelector(baseline.getComponent()); 
                String baselineSelector = "baseline:"+baseline.getBaselineName()+"@"+pvobName; //$NON-NLS-1$ //$NON-NLS-2$
                GetAttributesCommand getAttrs = new GetAttributesCommand(baselineSelector);            
                GetAttributesCommand.GetAttributesOutput output = (GetAttributesCommand.GetAttributesOutput)getAttrs.run(cliPath);            
                Properties props = output.getAttributes();            
                attributeValue = (String) props.get(linkToFind);    
            }catch(Exception e){
                throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.get.baseline.attrs"), new Object[]{baseline.getBaselineName()}),e); //$NON-NLS-1$
            }
        }
        return attributeValue;
    }
    
    /**
     * Creates an attribute type of the supplied name in the supplied pvob.
     * @param linkName
     * @param pvobSelector
     * @return
     * @throws ClearCaseException
     */
    private boolean createRAMAssetLink(String linkName, String pvobSelector) throws ClearCaseException{
        try{            
            // The text "Creating RAMAssetLink" is passed as the description for the new attribute
            // type.
            MakeAttributeTypeCommand command = new MakeAttributeTypeCommand(linkName, "Creating RAMAssetLink", pvobSelector); //$NON-NLS-1$
            MakeAttributeTypeCommand.MakeAttributeTypeCommandOutput output = (MakeAttributeTypeCommand.MakeAttributeTypeCommandOutput)command.run(cliPath);
            return output.isCreated();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.create.attr.type"), new Object[]{linkName}),e); //$NON-NLS-1$
        }    
    }
    
    
    /**
     * Searches for the specified RAM_ link name in the list of attribute types.
     * @param linkName
     * @param pvobSelector
     * @return boolean representing whether the supplied attribute type is defined
     *          already or not in the given pvob
     * @throws ClearCaseException if the list of attributes cannot be determined.
     */
    public boolean isRAMAssetLinkDefined(String linkName, String pvobSelector) throws ClearCaseException {
        try{                    
            FindRAMAssetLinkTypeCommand command = new FindRAMAssetLinkTypeCommand(linkName, pvobSelector);
            AbstractListElementTypesCommand.ListTypesOutput output = (AbstractListElementTypesCommand.ListTypesOutput)command.run(cliPath);
            String[] types = output.getTypes();
            for (int i = 0; i < types.length; i++) {
                if(types[i].equals(linkName)){
                    return true;
                }
            }
            return false;    
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.determine.if.link.defined"), new Object[]{linkName}), e); //$NON-NLS-1$
        }    
    }
    
    
    /**
     * This operation parses the supplied ucm selector, and returns the PVOB name 
     * that is embedded within the selector. It is an error to pass in a null or empty
     * selector.
     * @param genericUCMSelector a selector that has a pvob named embedded within it i.e. Project@PVOBNAME
     * @return
     */
    public static String parsePVOBNameFromSelector(String genericUCMSelector){
        String pvob = null;
        if(genericUCMSelector!=null){
            pvob=genericUCMSelector.substring(genericUCMSelector.indexOf('@')+1);
        }
        return pvob;
    }
    
    
    /**
     * This method will convert the file in view into a {@link ClearcaseUCMReference} that can be stored in
     * a RAM container.  
     * 
     * @param viewFile file to create a reference to.
     * @param pathInContainer path this reference should appear as in the repository container it would be
     *                  contained in
     * @return the {@link ClearcaseUCMReference} for the file, or null if the file is not under version control.
     * @throws ClearCaseException if any problems occur during retrieving UUIDs or other clearcase information.
     */
    public ClearcaseUCMReference getUCMReference(File viewFile, String pathInContainer) throws ClearCaseException {
    	// Returns null for a file that is not versioned, because that slot of the array stays
    	// null.
    	return createUCMReferences(new File[]{viewFile}, null, new String[]{pathInContainer})[0];
    }

    

    /**
     * This method will convert the files in viewFiles into a list of {@link ClearcaseUCMReference} values that can be stored in
     * a RAM container.  viewFiles may be null, in which case the return values will just return null.
     * 
     * @param viewFiles list of files to create references for
     * @param label a label to apply to the new references for usage with a label based UUID
     * @param pathInContainers paths to use for each reference in the repository, indexed like viewFiles
     * @return a list of {@link ClearcaseUCMReference} values.
     * @throws ClearCaseException if any problems occur during retrieving UUIDs or other clearcase information.
     */
    public ClearcaseUCMReference[] createUCMReferences(File[] viewFiles, String label, String[] pathInContainers) throws ClearCaseException{
        
        ClearcaseUCMReference[] references = null;
        if(viewFiles!=null && viewFiles.length>0){
            List viewFilesList = Arrays.asList(viewFiles);
            int fc;
            //create a returned array that is initially set to null, with respect to initial size determined by viewFiles size
            references = new ClearcaseUCMReference[viewFiles.length];            
            //do all of the files exist in SCM ?
            List inSCMFileList = new ArrayList();
            FileInfo[] viewFileInfos = manager.getFileInfos(viewFiles);
            for (int vfc = 0; vfc < viewFileInfos.length; vfc++) {
                // Uses the same index vfc for viewFileInfos and viewFiles, so getFileInfos must
                // return its infos in the order of the files passed in.
                if(viewFileInfos[vfc] instanceof VersionFileInfo){
                    inSCMFileList.add(viewFiles[vfc]);
                }
            }
            if(inSCMFileList.size()>0){
                // Universal selectors are requested in pairs per versioned file: index 2*i is the
                // version path and 2*i+1 is the same path plus "@@" for the element. For versioned
                // files A and B the request is [A, A@@, B, B@@], and the same 2*i / 2*i+1 indexing
                // is used when reading the results.
                String[] univSelectorPaths = new String[inSCMFileList.size()*2];
                String[] filePaths = new String[inSCMFileList.size()];
                String[] branches = new String[inSCMFileList.size()];
                
                for (fc = 0; fc < inSCMFileList.size(); fc++) {
                    File file = (File)inSCMFileList.get(fc);
                    filePaths[fc] = file.getAbsolutePath();
                    String versionFilePath = filePaths[fc];
                    String elementFilePath = filePaths[fc]+"@@";//$NON-NLS-1$
                    univSelectorPaths[2*fc]=versionFilePath;
                    univSelectorPaths[2*fc+1]=elementFilePath;
                    // Every reference is built with a null branch.
                    branches[fc]=null;
                }
                        
                String[] univSelectors = null;
                try {
                    GetUniversalSelectorCommand  guc= new GetUniversalSelectorCommand(univSelectorPaths);
                    GetUniversalSelectorCommand.ReferenceOutput out = (GetUniversalSelectorCommand.ReferenceOutput)guc.run(cliPath);
                    univSelectors = out.getUniversalSelector();                
                } catch (InterruptedException e) {
                    throw new ClearCaseException(CommonMessages.getString("ccUCMManager.unable.to.resolve.uuids.for.files"), e); //$NON-NLS-1$
                } catch (IOException e) {
                    throw new ClearCaseException(CommonMessages.getString("ccUCMManager.unable.to.resolve.uuids.for.files"), e); //$NON-NLS-1$
                }
                
                //get the corresponding version information for each of the supplied paths
                String[] versionPaths = manager.resolveFilePathToVersion(filePaths);
                
                HashMap uuidToVOBMap = new HashMap();
                VOB[] vobs = new VOB[inSCMFileList.size()];
                for (int vc = 0; vc < vobs.length; vc++) {
                    String versionUniversalSelector= univSelectors[2*vc];
                    String VOBSEP = "@vobuuid:"; //$NON-NLS-1$
                    // The VOB uuid is the text after "@vobuuid:" in the version selector. A
                    // selector without that marker leaves vobs[vc] null, and the reference is then
                    // built with a null VOB.
                    int vobIndex = versionUniversalSelector.indexOf(VOBSEP);
                    if(vobIndex>-1){
                        String vobUID = versionUniversalSelector.substring(vobIndex+VOBSEP.length());
                        // Caches VOB lookups by uuid so that files in the same VOB cause only one
                        // getVOB call.
                        if(uuidToVOBMap.containsKey(vobUID)){
                            vobs[vc] = (VOB)uuidToVOBMap.get(vobUID);
                        }else{
                            VOB vob = manager.getVOB(vobUID);
                            uuidToVOBMap.put(vobUID, vob);
                            vobs[vc]=vob;
                        }
                    }
                }
                
                RegistryInformation regInfo = manager.getRegistryInformation();
                String registryHost = regInfo !=null ? regInfo.getRegistryHost() : null;
                // A null label is stored as an empty string on every reference.
                if(label==null){
                    label="";//$NON-NLS-1$
                }
                for (int rc = 0; rc < inSCMFileList.size(); rc++) {
                    ArrayList baselineUUIDList = new ArrayList();
                    
                    File file = (File)inSCMFileList.get(rc);     
                    //get the proper index in the original list
                    int viewFileIndex = viewFilesList.indexOf(file); 
                    
                    // Each file triggers its own stream lookup plus one baseline lookup and one
                    // UUID lookup per foundation baseline. Foundation baselines that getBaseline
                    // cannot resolve are left out of the UUID string.
                    Stream rootResourceStream = ucmManager.getStreamForFileInView(file);                
                    String[] foundationBaselines = rootResourceStream!=null ? rootResourceStream.getFoundationBaselines() : new String[0];
                    for (int j = 0; j < foundationBaselines.length; j++) {
                        BaseLine currentBL = ucmManager.getBaseline(foundationBaselines[j]);    
                        if(currentBL!=null){
                        String uuid = ucmManager.getUUIDForBaseLine(currentBL);                
                        baselineUUIDList.add(uuid);             
                        }
                    }
                    String baselineUUIDs = buildBaselineUUIDString(baselineUUIDList);                
                    
                    String versionUniversalSelector=univSelectors[2*rc];
                    String elementUniversalSelector=univSelectors[2*rc+1];     
                    String fileLabel = label;             
                                        
                    String versionPath = versionPaths[rc];
                    VOB vob = vobs[rc];
                    // A file without a resolved version path gets an empty string, not null.
                    if (versionPath==null){//if there is no version path, ensure that it is non null
                        versionPath=""; //$NON-NLS-1$
                    }
                    references[viewFileIndex] = new ClearcaseUCMReference(baselineUUIDs, versionUniversalSelector,elementUniversalSelector, fileLabel,
                            versionPath,branches[rc], vob,  registryHost, file.isDirectory(), pathInContainers[viewFileIndex]);                
                }
            }
        }
        
        return references;
    }
    
    /**
     * Joins the UUIDs with commas, so [u1, u2] gives "u1,u2".
     */
    private String buildBaselineUUIDString(ArrayList baselineUUIDList) {
        StringBuffer buffer = new StringBuffer();
        Iterator iter = baselineUUIDList.iterator();
        while (iter.hasNext()) {
            String currentUUID = (String) iter.next();
            buffer.append(currentUUID);
            buffer.append(",");//$NON-NLS-1$
        }
        String uuids = buffer.toString();
        int lastComma = uuids.lastIndexOf(",");//$NON-NLS-1$
        // Removes the single comma appended after the last UUID.
        if((uuids.length()-1)==lastComma){
            //was the last character a comma ? if so then strip it off
            uuids = uuids.substring(0, lastComma);                    
        }
        return uuids;
    }

    /**
     * Gets the universal selectors for each of the supplied file paths
     * @param filePaths
     * @return array of universal selectors
     * @throws ClearCaseException
     */
    public String[] getUniversalSelector(String[] filePaths) throws ClearCaseException {
        try{
            GetUniversalSelectorCommand command = new GetUniversalSelectorCommand(filePaths);
            GetUniversalSelectorCommand.ReferenceOutput output = (GetUniversalSelectorCommand.ReferenceOutput) command.run(cliPath);
            return output.getUniversalSelector();            
        }catch(Exception e){
            throw new ClearCaseException(CommonMessages.getString("ccUCMManager.could.not.get.uuids.for.supplied.file.paths")); //$NON-NLS-1$            
        }        
    }

    /**
     * Checks underlying files in a stream against the supplied baseline and returns a
     * list of differences. 
     * @see DiffBaseLineCommand
     * @param viewRoot
     * @param streamSelector
     * @param baselineSelector
     * @return array of differences
     * @throws ClearCaseException
     */
    public String[] streamContainsChangesFromFoundation(File viewRoot, String streamSelector,String baselineSelector) throws ClearCaseException {
        try{
            DiffBaseLineCommand command = new DiffBaseLineCommand(viewRoot, true,  streamSelector, baselineSelector);
            DiffBaseLineCommand.DiffBaseLineOutput output = (DiffBaseLineCommand.DiffBaseLineOutput)command.run(cliPath);
            return output.getLeftOutput();
        }catch(Exception e){
            throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccUCMManager.could.not.determine.diff"), new Object[]{streamSelector, baselineSelector})); //$NON-NLS-1$
        }
    }
}
