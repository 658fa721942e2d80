package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 11: the risk assessment from the home's tile: the question pages, the level the server scores, a retest. */
public class HomeRiskTest extends HomeTab {

    @Test
    public void answersAreScoredIntoALevelThatARetestReplaces() {
        loginAndClosePopups(MEMBER);
        tap("rl_home_appraisal");
        assertEquals("RiskActivity", screen());
        // the first option of each question scores 2: 10 in all
        answer("60岁以上", "10万元以下", "没有经验", "50%以上", "不能承受");
        assertEquals("RiskResultActivity", screen());
        assertEquals("保守型", text("tv_risk_type"));

        tap("重新测评");
        // the last option scores 8: 40 in all
        answer("18-30岁", "50万元以上", "3年以上", "10%以下", "20%以上");
        assertEquals("进取型", text("tv_risk_type"));
        assertEquals("适合出借风险等级为R1-R5的项目", text("tv_risk_des"));
        back();

        // the home's tile now opens the level the server kept
        tap("rl_home_appraisal");
        assertEquals("RiskResultActivity", screen());
        assertEquals("进取型", text("tv_risk_type"));
    }

    /** Picks one option per question page and goes on; the last page's button submits. */
    private void answer(String... options) {
        for (String option : options) {
            touch(option);
            tap("tv_next_topic");
        }
    }
}
