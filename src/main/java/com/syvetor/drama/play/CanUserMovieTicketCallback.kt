/*
 * Fills the ticket label when a lottery ticket can unlock an episode. The label first shows the
 * episode index, and is then replaced when the balance bean lists more than one ticket number. The
 * Int argument is the ticket count, used to tell whether the numbers form one consecutive run.
 */
package com.syvetor.drama.play

import unnamed.DramaItem.Episode
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

//幸运券可以解锁剧
class CanUserMovieTicketCallback(private val activity: DramaPlayActivity, private val episode: Episode, private val addMovieTicketSuccessMovieTicketBalanceBean: MovieTicketBalanceBean?) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // This text is set first and stays when the bean is null or holds at most one ticket.
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        addMovieTicketSuccessMovieTicketBalanceBean?.run {
            var tickets = ticketNumbers
            if (tickets!= null && tickets.size > 1) {
                //号码连续时显示为区间，否则逐个列出
                var start = tickets[0]
                var end = tickets[tickets.size - 1]
                // A run is treated as consecutive when its span equals the count minus one; for
                // example, tickets 5, 6, 7 with a count of 3 give 7 - 5 = 2, which shows as 5-7.
                if (end - start == it - 1) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start.toString() + "-" + end.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    var result = ""
                    // Otherwise the numbers are appended in list order.
                    for (ticket in tickets) {
                        if (result != "") {
                            result += ""
                        }
                        result += ticket.toString()
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

}
