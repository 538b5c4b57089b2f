/*
 * Wraps a list of ScheduleBean tasks, exposed through getLis and setLis, next to one extra string
 * field with its own getter and setter.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;
import java.util.List;

/**
   * file:com.beltavia.client.data.myhome
 * 功能描述:任务计划列表
   */
public class ScheduleEntity implements Serializable {
	private String fuck;

	public String getFuck() {
		return fuck;
	}

	public void setFuck(String fuck) {
		this.fuck = fuck;
	}

	private List<ScheduleBean> lis;

	public List<ScheduleBean> getLis() {
		return lis;
	}

	public void setLis(List<ScheduleBean> lis) {
		this.lis = lis;
	}
}
