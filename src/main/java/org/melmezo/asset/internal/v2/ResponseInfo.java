package org.melmezo.asset.internal.v2;

import org.melmezo.asset.internal.Resource;

/**
 * Paging information of a query response: description, total count and the next page, relative
 * to the inherited base. The count is kept as text.
 */
public class ResponseInfo extends Resource
{
	private String description;
	private String count;
	private String nextPage;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getCount()
	{
		return count;
	}

	public void setCount(String count)
	{
		this.count = count;
	}

	public String getNextPage()
	{
		return nextPage;
	}

	public void setNextPage(String nextPage)
	{
		this.nextPage = nextPage;
	}
}
