/*
 * Splits a list into consecutive sublists of at most chunkSize elements, with the last sublist
 * holding the remainder.
 */
package unnamed

/**
 * 列表分块工具类
 * 提供将列表按照指定大小拆分成多个子列表的功能
 */
class ListChunker {

    companion object {
        /**
         * 将列表按照指定大小拆分成多个子列表
         * @param list 原始列表
         * @param chunkSize 每个子列表的最大元素个数
         * @return 拆分后的子列表集合
         */
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val size = list.size
            // This is ceiling division. For example, size 10 with chunkSize 3 gives 4 chunks: 0–3,
            // 3–6, 6–9 and 9–10.
            val division = (size + chunkSize - 1) / chunkSize
            val arrayList = ArrayList<List<T>>(division)
            var i = 0
            while (i < division) {
                val start = i * chunkSize
                i++
                var end = i * chunkSize
                if (end >= size) {
                    end = size
                }
                // subList returns views backed by the original list, so later changes to that list
                // show through the chunks.
                arrayList.add(list.subList(start, end))
            }
            return arrayList
        }
    }
}
