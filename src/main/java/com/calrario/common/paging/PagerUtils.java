/*
 * Paging helpers with two independent jobs. splitNumber cuts the range 1..maxNumber into
 * consecutive inclusive ranges of fixed size. getPage takes the 1-based page of a list as a
 * sublist. The private constructor leaves only the static methods.
 */
package com.calrario.common.paging;

import com.google.common.collect.Lists;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.ArrayUtils;

import java.util.Collections;
import java.util.List;

/**
 * 分页处理工具集合
 *
 */
public class PagerUtils {

	/**
	 * 根据入参范围值、分页值将入参范围值分割为范围列表
	 * <p>
	 * 比如入参是10,2<br>
	 * 返回 [1,2], [3,4], [5,6], [7,8], [9, 10]
	 * 
	 * @param maxNumber
	 *            范围最大值
	 * @param maxEntrySize
	 *            用户定义每页最大个数
	 * @return 分页范围号段对象的集合
	 */
	public static List<Tuple<Integer, Integer>> splitNumber(final int maxNumber, int maxEntrySize) {

		final List<Tuple<Integer, Integer>> pager = Lists.newArrayList();

		int pageBegin = 1;// 每页起始页号
		int pageEnd = 0;// 每页终止页号
		// A size of zero or less makes one range cover everything: (20, 0) gives [1,20].
		maxEntrySize = maxEntrySize > 0 ? maxEntrySize : maxNumber;// 最大条目书
		pageEnd = pageBegin + maxEntrySize - 1;// 第一页终止页号
		// Only full ranges ending before maxNumber are emitted here; for (10, 2) the ends 2, 4, 6
		// and 8 are added, then pageEnd 10 fails the test with pageBegin at 9.
		while (pageEnd < maxNumber) {
			final Tuple<Integer, Integer> entry = new Tuple<Integer, Integer>(pageBegin, pageEnd);
			pager.add(entry);

			pageBegin = pageEnd + 1;
			pageEnd = pageBegin + maxEntrySize - 1;
		}

		// The last range is always added and clamped to maxNumber, so the result is never empty;
		// (10, 20) gives just [1,10].
		pageEnd = maxNumber;
		final Tuple<Integer, Integer> entry = new Tuple<Integer, Integer>(pageBegin, pageEnd);
		pager.add(entry);

		return pager;
	}

	/**
	 * 从 {@code sourceList} 中分页获取制定页面的子列表<br>
	 * 范围是闭开区间
	 * 
	 * @param sourceList
	 *            资源列表
	 * @param page
	 *            需要那一页
	 * @param pageSize
	 *            页面大小
	 * @return 目标页面的子列表
	 */
	public static <T> List<T> getPage(final List<T> sourceList, final int page, final int pageSize) {

		// Pages are 1-based; a zero or negative page or size throws before any index is computed.
		if (pageSize <= 0 || page <= 0) {
			throw new IllegalArgumentException("invalid page size: " + pageSize);
		}

		final int fromIndex = (page - 1) * pageSize;
		// fromIndex equal to the size passes this check and yields an empty subList; with 10
		// items, page 5 of size 3 has fromIndex 12 and returns empty here.
		if (ArrayUtils.isEmpty(sourceList) || sourceList.size() < fromIndex) {
			return Collections.emptyList();
		}

		// The end is clamped to the size; with 10 items, page 4 of size 3 spans 9 to min(12, 10),
		// giving [10]. subList returns a view backed by sourceList, not a copy.
		final List<T> pageList = sourceList.subList(fromIndex, Math.min(fromIndex + pageSize, sourceList.size()));

		return pageList;
	}

	private PagerUtils() {
	}

}
