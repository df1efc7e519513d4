/*
 * Paging parameters with offset 0 and limit 10 by default, an optional query and a per-field sort.
 * Each Where class wraps a value in a field named after an operator such as $eq or $gte, and a
 * Query maps field names to these and joins them with a Logic value.
 */
package com.aldevia.device_manage.http.model;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 分页查询的参数
 *
 */
public class PageParam {

	public interface Where {
	}
	
	public static class In implements Where{
		public String $in;
		
		public In(Object... arr){
			super();
			Gson gson = new Gson();
			// The values are stored as a JSON array string, not a list; new In("a", 1) gives $in =
			// ["a",1].
			$in = gson.toJson(arr);
		}
	}
	
	public static class Exists<T> implements Where{
		public T $exists;

		public Exists(T value) {
			super();
			$exists = value;
		}

	}
	
	public static class Equal<T> implements Where{
		public T $eq;

		public Equal(T value) {
			super();
			$eq = value;
		}

	}
	
	public static class Gte<T> implements Where{
		public T $gte;

		public Gte(T value) {
			super();
			$gte = value;
		}

	}

	public static class Lte<T> implements Where {
		public T $lte;

		public Lte(T value) {
			super();
			$lte = value;
		}

	}

	public static class Time implements Where{
		public String $lte;
		public String $gte;

		/**
		 * Argument order matters: the upper bound comes first and the lower bound second.
		 */
		public Time(String lte,String gte) {
			super();
			$lte = lte;
			$gte = gte;
		}

	}

	public static class Like<T> implements Where{
		public T $like;

		public Like(T value) {
			super();
			$like = value;
		}

	}
	
	public static class Query{
		public Map<String, Where> where;
		public RestfulEnum.Logic logic;
	}
	
	public int offset = 0;
	public int limit = 10;

	public Query query;
	public Map<String, RestfulEnum.SortType> sort;
}
