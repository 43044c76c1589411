/*
 * Maps common Chinese characters to pinyin initials so that names can be grouped under an index
 * letter and sorted. The table is built lazily on first use from fixed letter groups.
 * getFirstLetter picks an uppercase group letter from the first usable character. getSortKey turns
 * the whole string into lowercase initials.
 */
package com.pelralin.birthday.calendar

/**
 * 拼音工具类 — 用于字符串排序和首字母分组
 *
 * 使用手动维护的常用汉字到拼音首字母的映射表，
 * 不依赖完整汉字库。
 */
object PinyinUtil
{
	/** 单字到拼音首字母的映射表（按首字母分组） */
	private val pinyinMap by lazy { buildPinyinMap() }

	private fun buildPinyinMap(): Map<Char, String>
	{
		// Each character ends up with a one-letter lowercase string. For example, 阿 is listed
		// under both A and E and ends as "e".
		val map = mutableMapOf<Char, String>()

		// 分组顺序决定重复汉字的归属：后出现的分组覆盖先出现的
		val groups = mapOf(
			'A' to "阿啊爱安奥",
			'B' to "把白百办半包保宝报杯北贝本比必边变表别宾冰并病波伯薄步部",
			'C' to "才材菜参曹草策层叉茶查察产长厂常场超朝陈成程承城迟持池冲充出初除楚处川穿传船窗串春次从崔翠",
			'D' to "大达打代戴丹单但当党导到道得德的地灯登第帝电店丁定东冬动都豆读独度杜段断队对吨多",
			'E' to "阿饿额恶恩儿而二",
			'F' to "发法翻樊范方房防访飞非费分丰风封冯凤夫服福父富复",
			'G' to "改干高哥歌格葛个各根工公功宫共狗古谷顾故关观官管光广归贵郭国果过",
			'H' to "海韩寒汉好何合和河贺黑很恒红洪侯后胡湖虎户花华化怀黄回会婚活火获或",
			'J' to "机鸡积基级几己计记纪家加嘉假价坚间见建江姜将蒋焦角脚教接节杰捷姐解金晋京经精警景静九酒旧就居局举巨具决绝军君",
			'K' to "开凯看康抗考科可克客课空孔口苦库快矿",
			'L' to "来兰蓝老乐雷类冷李理里立丽利连联廉恋良梁林临零刘留龙楼陆卢鲁路录吕律论罗骆落",
			'M' to "马麻买卖麦满毛茂貌美门孟梦弥米密蜜免面苗民明名末莫母目",
			'N' to "拿那南难脑闹内能尼你年念娘鸟宁牛农女",
			'O' to "哦欧偶",
			'P' to "怕派盘庞旁胖裴彭批皮平评破普",
			'Q' to "七期奇齐起气汽千迁签钱强乔桥切秦清庆秋求球区曲取去全权",
			'R' to "然让饶人任日荣容肉如入",
			'S' to "撒赛三桑色森杀沙傻山闪陕善上烧少邵蛇身深神生声胜剩诗时实施史世市试事收手寿瘦书叔殊熟水说四宋苏孙算虽岁",
			'T' to "他太谈谭唐堂天田条铁听通同童头土",
			'W' to "外完晚王往望威危韦为围尾委卫温文闻问无五武午舞",
			'X' to "夕西息希喜系细夏先贤现线相香享想向项小肖孝校笑些写心新信兴星行型幸姓秀徐许需",
			'Y' to "压牙雅亚烟严研盐眼杨阳养样腰要也夜一衣医依移已以亿义易益意因银引印应英影永勇用优有又于予余俞鱼渔愉愚与雨语育玉元远院月云允",
			'Z' to "杂再在咱赞早造则泽曾张章赵真正证之知直制中钟终种周朱主住注祝著专装准资子字自宗总邹祖左作做"
		)

		for ((letter, chars) in groups)
		{
			for (ch in chars) map[ch] = letter.lowercaseChar().toString()
		}

		return map
	}

	/**
	 * 获取字符串的首字母（用于分组）
	 *
	 * @return 'A'-'Z' 表示字母开头，'#' 表示数字或其他字符开头
	 */
	fun getFirstLetter(text: String): Char
	{
		// Characters that are neither mapped nor ASCII letters are skipped, so "3李" gives 'L'. '#'
		// comes back only when no character qualifies, as with "123" or an empty string.
		for (ch in text)
		{
			val pinyin = pinyinMap[ch]
			if (pinyin != null && pinyin.isNotEmpty()) return pinyin[0].uppercaseChar()
			when (ch)
			{
				in 'a'..'z' -> return ch.uppercaseChar()
				in 'A'..'Z' -> return ch
			}
		}
		return '#'
	}

	/**
	 * 获取排序字段值
	 *
	 * 将名字转换为统一的小写拼音首字母字符串用于排序，
	 * 字母索引由 getFirstLetter() 独立处理。
	 */
	fun getSortKey(text: String): String
	{
		// Mapped characters become their initial and everything else is lowercased as is, so "张三"
		// gives "zs", "Tom" gives "tom", and an unmapped character stays itself.
		val sb = StringBuilder()
		for (ch in text)
		{
			val pinyin = pinyinMap[ch]
			if (pinyin != null) sb.append(pinyin)
			else sb.append(ch.lowercaseChar())
		}
		return sb.toString()
	}
}
