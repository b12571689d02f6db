package mobi.syviro.trunk.api;

/**
 * API URL
 */
public enum APIUrl {
    //기기 변경
    PUSH_DEVICE_UPDATE("/api/public/push/device/update"),
    //회원 가입
    USER_REGISTER("/api/public/user/register"),
    //이메일 로그인
    USER_EMAIL_LOGIN("/api/public/user/login"),
    //자동로그인
    AUTO_LOGIN("/api/public/user/autoLogin"),

    //User Test
    USER_TEST("/api/user/test"),
    //파일 이미지 다운 Test
    FILE_TEST("/api/public/image"),
    //로그아웃
    USER_LOGOUT("/api/user/logout"),
    //인앱 결제 요청
    USER_INAPP_BUYREQUEST("/api/user/inapp/buyRequest"),
    //인앱 결제 성공
    USER_INAPP_BUYCOMPLETE("/api/user/inapp/buyCompleteGoogle"),
    //xmpp 참여 그룹 정보
    USER_XMPP_MUCLIST("/api/user/xmpp/info"),
    //이메일 중복 체크
    CEO_EMAIL_CHECK("/api/public/user/registerCheck"),
    //인증 번호 전송
    PHONE_SEND_ACCESS_NUMBER("/api/public/user/smsAuthCode/send"),
    //인증 번호 일치 확인
    PHONE_ACCESS_CONFIRM("/api/public/user/smsAuth/complete"),
    //공지 상세
    NOTICE_DETAIL("/api/public/serviceCenter/notice/select"),
    //입차 확인 park
    HOME_DETAIL("/api/parkingLot/user/admissionCheck"),
    //로그아웃 PARK
    PARK_LOGOUT("/api/parkingLot/logout"),
    //이메일 찾기
    FIND_EMAIL("/api/public/user/findEmail"),
    //인증번호 전송
    RECEIVE_AUTH_CODE("/api/public/password/sendAuthCode"),
    //인증번호 인증
    RECEIVE_AUTH_CODE_CONFIRM("/api/public/password/authCode"),
    //실시간 입출차 현황 park
    IN_OUT_LIST("/api/parkingLot/parking/list"),
    //상점 자주 묻는 질문 리스트
    STORE_FAQ_LIST("/api/public/store/faq/list"),
    //A/S 내역 조회
    STORE_AS_RECEIVE("/api/parkingLot/asRequest/list"),
    //자주 묻는 질문 park
    PARK_FAQ_LIST("/api/public/parkingLot/faq/list"),
    //약관
    TERMS_LIST("/api/public/user/termsofuse"),
    //공지사항 리스트(상점)
    NOTICE_LIST("/api/public/store/notice/list"),
    //공지사항 리스트(현장)
    PARK_NOTICE_LIST("/api/public/parkingLot/notice/list"),
    //공지사항 내용(현장)
    PARK_NOTICE_DETAIL("/api/public/parkingLot/notice/select"),
    //공지사항 상세(상점)
    NOTICE_DETAIL_LIST("/api/public/store/notice/select"),
    //메뉴 리스트
    STORE_SLIDE_MENU("/api/store/user/slideMenu"),
    //입차 차량 등록 park
    IN_OUT_ADD_CAR("/api/parkingLot/parking/insert"),
    //상점 주차장 리스트
    STORE_PARK_LIST("/api/store/parkingLot/list"),
    //상점 주차 현황 조회(상세정보)
    STORE_DETAIL_INFO("/api/store/partner/select"),
    //웹할인권 차량 조회
    WDC_INQUIRY("/api/store/webDiscount/userCar/select"),
    //상점 웹할인권 구매 리스트
    STORE_WD_PURCHASE_LIST("/api/store/webDiscount/ticket/purchased/list"),
    //상점 웹할인권 화면
    STORE_WD_HOME("/api/store/webDiscountPage"),
    //상점 비밀번호 변경
    STORE_PW_CHANGE("/api/store/password/reset"),
    //상점 휴대폰 번호 변경
    STORE_MEMEBER_EDIT("/api/store/smsAuth/complete"),
    //상점 휴대폰 번호 변경 - 본인인증
    STORE_MEMBER_EDIT_AUTH("/api/store/smsAuthCode/send"),
    //현장 휴대폰 번호 변경 - 본인인증
    CEO_MEMBER_EDIT_AUTH("/api/parkingLot/smsAuthCode/send"),
    //상점 로그아웃
    STORE_LOGOUT("/api/store/logout"),
    //이메일 찾기
    SEARCH_EMAIL("/api/public/user/findEmail"),
    //대기 여부 park
    CEO_ACCEPT("/api/parkingLot/isWaiting"),
    //상점 내정보 리스트 조회
    STORE_INFO("/api/store/myStore/list"),
    //웹할인권 이용내역 월간
    STORE_WD_MONTH_LIST("/api/store/month/webDiscount/Detail/list"),
    //웹할인권 이용내역 일별
    STORE_WD_DAY_LIST("/api/store/day/webDiscount/Detail/list"),
    //상점 웹할인권 구매시 주차장 조회
    STORE_WD_PARK_INQUIRY("/api/store/webDiscount/purchase/parkingLot/list"),
    //상점 마이페이지
    STORE_MYPAGE("/api/store/mypage"),
    //상점 등록
    STORE_INFO_REG("/api/store/partner/insert"),
    //상점정보 수정
    STORE_MEMBER_INFO_EDIT("/api/store/partner/update"),
    //파트너사 주소찾기 시
    STORE_INFO_EDIT_ADDR("/api/public/area/addr1"),
    //파트너사 주소찾기 번지
    STORE_INFO_EDIT_ADDR2("/api/public/area/addr2"),
    //상점 웹할인권 발급 주차장 리스트
    STORE_CP_PARK_LIST("/api/store/webDiscount/purchase/parkingLot/list"),
    //상점 웹할인권 구매 리스트
    STORE_PARK_COUPON_PURCHASE_LIST("/api/store/webDiscount/ticket/list"),
    //인식차량 승인 (현장)
    PARK_ACCEPT("/api/parkingLot/user/useCheck"),
    //상점 - 할인 적용 : 할인 메뉴 리스트
    STORE_CDI_DISCOUNT_SELECT("/api/store/webDiscount/menu/list"),
    //상점 - 할인 적용
    STORE_DISCOUNT_APPLY("/api/store/webDiscount/insert"),
    //상점 - 할인 해제/취소 : 할인 해제 버튼
    STORE_DISCOUNT_CANCLE("/api/store/enterCar/webDiscount/cancel"),
    //상점 - 할인 정보 확인 ( 리스트 검색 )
    STORE_DISCOUNT_LIST("/api/store/enterCar/DiscountList"),
    //현장 마이페이지
    PARK_MYPAGE("/api/parkingLot/mypage"),
    //신용카드 리스트가져오기
    CEO_CARD_LIST("/api/parkingLot/userCard/list"),
    //비밀번호 변경
    PARK_PASSWORD_CHANGE("/api/parkingLot/password/reset"),
    //상점 구매 상세 내역
    STORE_PURCHASE_LIST_DETAIL("/api/store/webDiscount/ticket/purchased/select"),
    //신용카드 등록
    STORE_CARD_INSERT("/api/store/userCard/insert"),
    //신용카드 삭제
    STORE_CARD_DELETE("/api/store/userCard/delete"),
    //신용카드 수정
    STORE_CARD_UPDATE("/api/store/userCard/update"),
    //신용카드 nickname수정
    STORE_CARD_NICK_UPDATE("/api/store/userCard/nickName/update"),
    //신용카드 리스트
    STORE_CARD_LIST("/api/store/userCard/list"),
    //사용자->상점->웹할인권 구매
    STORE_WD_PURCHASE("/api/store/webDiscount/ticket/purchase"),
    //사용자->상점->웹할인권 구매 주문번호
    STORE_WD_ORDER_NUMBER("/api/store/webDiscount/payment/orderNumber"),
    //카카오 결제
    STORE_PAYMENT_KAKAO("/webDiscount/ticket/purchase/kakao"),

    //정기권 관리 화면 park
    REGULAR_MANAGE("/api/parkingLot/monthlyTicket/management"),
    //정기권 정책쿼리 park
    REGULAR_POLICY("/api/parkingLot/monthlyTicketPolicy/select"),
    //정기권 정책쿼리 수정 park
    REGULAR_POLICY_SAVE("/api/parkingLot/monthlyTicketPolicy/update"),
    //정기권 기본설정 불러오기 park
    REGULAR_SETTING("/api/parkingLot/monthlyTicketConfigure/select"),
    //정기권 그룹 추가 park
    REGULAR_GROUP_ADD("/api/parkingLot/monthlyTicketGroup/insert"),
    //정기권 그룹명 수정 park
    REGULAR_GROUP_RENAME("/api/parkingLot/monthlyTicketGroup/update"),
    //정기권 그룹 삭제 park
    REGULAR_GROUP_DELETE("/api/parkingLot/monthlyTicketGroup/delete"),
    //정기권 그룹 변경 park
    REGULAR_GROUP_CHANGE("/api/parkingLot/monthlyTicketConfigure/change"),
    //정기권 기본설정 수정 park
    REGULAR_GROUP_SETTING_EDIT("/api/parkingLot/monthlyTicketConfigure/update"),
    // 차량 추가 park
    REGULAR_ADD_CAR("/api/parkingLot/monthlyTicket/insert"),
    //정기권 그룹 리스트 park
    REGULAR_GROUP_LIST("/api/parkingLot/monthlyTicketGroup/list"),
    //정기권 차량 리스트
    REGULAR_CAR_LIST("/api/parkingLot/monthlyTicket/list"),
    //정기권 차량 메시지팝업창 데이터 가져오기
    REGULAR_CAR_INFO("/api/parkingLot/monthlyTicket/carInfo/select"),
    //정기권 삭제
    REGULAR_DELETE("/api/parkingLot/monthlyTicket/delete"),
    //정기권 추가 결제 park
    REGULAR_ADD_PAY("/api/parkingLot/monthlyTicket/addPayment"),
    //정기권 가격 수정
    REGULAR_PRICE_EDIT("/api/parkingLot/monthlyTicket/price/update"),
    //정기권 기간 수정
    REGULAR_PERIOD_EDIT("/api/parkingLot/monthlyTicket/period/update"),
    //정기권 상세정보
    REGULAR_DETAIL("/api/parkingLot/monthlyTicket/carInfo/select"),
    //정기권 그룹 리스트 (isEnter)
    REGULAR_GROUP_LIST_Y("/api/parkingLot/monthlyTicketGroup/isEnter/list"),
    //정기권 차량 정보 수정
    REGULAR_INFO_EDIT("/api/parkingLot/monthlyTicket/carInfo/update"),


    //Park API List
    //법인차량 관리 화면 진입 park
    CORPORATE_MANAGE("/api/parkingLot/corporateCar/management"),
    //법인 리스트 park
    CORPORATE_LIST("/api/parkingLot/corporate/list"),
    //법인업체 추가 insert park
    CORPORATE_ADD("/api/parkingLot/corporate/insert"),
    //법인업체 상세 park
    CORPORATE_DETAIL("/api/parkingLot/corporate/select"),
    //법인업체 수정 park
    CORPORATE_EDIT("/api/parkingLot/corporate/update"),
    //법인업체 삭제 park
    CORPORATE_DELETE("/api/parkingLot/corporate/delete"),
    //법인업체 차량 추가 park
    CORPORATE_ADD_CAR("/api/parkingLot/corporateCar/insert"),
    //법인업체 차량 리스트 park
    CORPORATE_CAR_LIST("/api/parkingLot/corporateCar/list"),
    //법인업체 차량 상세 park
    CORPORATE_CAR_DETAIL("/api/parkingLot/corporateCar/select"),
    //법인업체 차량 삭제 park
    CORPORATE_CAR_DELETE("/api/parkingLot/corporateCar/delete"),
    //법인업체 차량 금액 추가 park
    CORPORATE_CAR_CHARGE("/api/parkingLot/corporateCar/addPrice"),
    //주차장 설정 정보 park
    PARK_INFO_DETAIL("/api/parkingLot/parkingLotInfo/select"),
    //주차장 설정 하기 수정 park
    PARK_INFO_EDIT("/api/parkingLot/parkingLotInfo/update"),
    //주차장 정보 불러오기 park
    PARK_NAME_AND_EMAIL("/api/parkingLot/mypage"),
    //파트너사 리스트 park
    PARTNER_LIST("/api/parkingLot/partner/list"),
    //파트너사 찾기 park
    PARTNER_SEARCH("/api/parkingLot/store/select"),
    //파트너사 만들기 park
    PARTNER_ADD("/api/parkingLot/partner/insert"),
    //파트너사 메뉴 설정하기 park
    PARTNER_DC_MENU_LIST("/api/parkingLot/webDiscountMenu/list"),
    //파트너사 등록 시 웹할인권 메뉴 체크된 목록 저장
    PARTNER_DC_MENU_INSERT("/api/parkingLot/webDiscountMenu/partner/insert"),
    //파트너사 상세정보 보기 park
    PARTNER_DETAIL("/api/parkingLot/partner/select"),
    //파트너사 수정(주소,정산여부) park
    PARTNER_INFO_EDIT("/api/parkingLot/partner/update"),
    //웹할인권 충전 하기 모달창 출력 park
    PARTNER_TICKET_LIST("/api/parkingLot/partner/webDiscount/charge/menu"),
    //간편 결제 웹할인권 신청/파트너사 충전 하기 park
    PARTNER_TICKET_CHARGE("/api/parkingLot/partner/webDiscount/charge"),
    //파트너사 정보 삭제하기 park
    PARTNER_DELETE("/api/parkingLot/partner/delete"),


    //소모품 리스트 park
    CONSUMABLE_ITEM_LIST("/api/parkingLot/purchaseItem/list"),
    //소모품 리스트 선택시 park
    CONSUMABLE_ITEM_DETAIL("/api/parkingLot/purchaseItem/itemAndParkingLotInfo"),
    //미배송 내역 park
    CONSUMABLE_NODELIVERY_LIST("/api/parkingLot/purchaseItem/hold/list"),
    //배송 완료 내역 park
    CONSUMABLE_DELIVERY_LIST("/api/parkingLot/purchaseItem/release/list"),
    //소모품 결제 정보 park
    CONSUMABLE_PAY_INFO("/api/parkingLot/mypage"),
    //소모품 구매 시 주문번호 생성 park
    CONSUMABLE_ORDER_NUMBER_CREATE("/api/parkingLot/purchaseItem/payment/orderNumber"),

    //매출 현황 리스트 park
    INCOME_LIST("/api/parkingLot/sales/list"),
    //매출 상세 내역 조회 park
    INCOME_DETAIL("/api/parkingLot/sales/select"),
    //매출 해제 버튼 park
    INCOME_CANCEL("/api/parkingLot/sales/cancel"),
    //ALL (전체 매출) park
    INCOME_ALL("/api/parkingLot/sales/all"),

    //웹할인권 리스트 조회(보유한 웹할인권 종류 리스트) park
    WEB_DISCOUNT_LSIT("/api/parkingLot/webDiscountGroup/list"),
    //입차 차량 할인 내역 park
    WEB_SELECT_CAR_DETAIL("/api/parkingLot/enterCar/DiscountList"),
    //웹할인권 할인 적용 해제 park
    WEB_SELECT_CAR_DISCOUNT_CANCEL("/api/parkingLot/enterCar/webDiscount/cancel"),
    //웹할인권 그룹 리스트 park
    WEB_PARK_DISCOUNT_LIST("/api/parkingLot/webDiscountGroup/list"),
    //웹할인권 보유 차량 승인 결과 전송 park
    WEB_DISCOUNT_ACCEP("/api/partner/parking/discount/car/accept"),
    //Park - 웹할인권 전체 상품 조회(웹할인권 구매) park
    WEB_DISCOUNT_ALL_LIST("/api/parkingLot/webDiscount/list"),
    //Park - 웹할인권 적용- 파트너사 리스트조회 park
    WEB_DISCOUNT_STORE_LIST("/api/parkingLot/partner/list"),
    //Park - 웹할인권 적용 -입차차량 검색 park
    WEB_DISCOUNT_CAR_SEARCH_PARK("/api/parkingLot/enterCar/list"),

    //Park - 간편결제 상품 구매
    EASY_PAYMENT("/api/parkingLot/purchaseItem/payment"),
    //Park - 간편결제 상품 카카오
    KAKAO_PAYMENT("/purchaseItem/payment/kakao"),

    //Park - 주차장 정보를 보여줌 park
    PARK_INFO("/api/parkingLot/mypage"),
    //Park - A/S 신청 park
    PARK_AS_SUBMIT("/api/parkingLot/asRequest/insert"),
    //Park - A/S 건수 park
    PARK_AS_COUNT("/api/parkingLot/asRequest/totalCount"),

    //모니터링 온라인 현황 park
    MONITORING_ONLINE_LIST("/api/parkingLot/equipment/lpr"),
    //모니터링 에러 통신 park
    MONITORING_ERROR_LIST("/api/parkingLot/equipment/error"),
    //모니터링 홈화면 park
    MONITORING_HOME("/api/parkingLot/equipment/home"),
    //모니터링 LPR 동작 park
    MONITORING_KIOSK_OPEN("/api/parkingLot/lpr/work"),
    //모니터링 장비관리 리스트 park
    MONITORING_EQUIP_LIST("/api/parkingLot/equipment/kiosk/detail"),
    //차량 입출기 restart park
    MONITORING_LPR_RESTART("/api/parkingLot/equipment/restart"),
    //장비 연결 상태 park
    MONITORING_CONNECT("/api/parkingLot/equipment/status"),


    //*현장 현황판 park
    PARKING_STATUS("/api/parkingLot/realTime"),
    //*현장 현황판 수정 park
    PARKING_COUNT_EDIT("/api/parkingLot/realTime/modify"),
    //*현장 현황판 노출
    PARKING_STATUS_ENABLE("/api/parkingLot/realTime/exposed"),


    //상점용 API
    //상점 - 렌트카
    RENTCAR_WEB_LIST("/api/store/webDiscount/rentCar/list"),
    //상점 주차장 리스트
    SHOP_PARK_LIST("/api/store/parkingLot/list"),
    //상점 - 렌트카 - 출차 (웹할인권 이용내역)
    RENTCAR_RELEASE("/api/store/enterCar/webDiscount/cancel"),
    /**
     * CRUD paths for monthlyTicketInfo, kept apart from the monthlyTicket, monthlyTicketGroup and
     * monthlyTicketConfigure paths in the 정기권 block above. The list, select, insert, update and
     * delete paths differ only in their last segment.
     */
    PARKINGLOT_MONTHLY_TICKET_INFO_LIST("/api/parkingLot/monthlyTicketInfo/list"),
    PARKINGLOT_MONTHLY_TICKET_INFO_SELECT("/api/parkingLot/monthlyTicketInfo/select"),
    PARKINGLOT_MONTHLY_TICKET_INFO_INSERT("/api/parkingLot/monthlyTicketInfo/insert"),
    PARKINGLOT_MONTHLY_TICKET_INFO_UPDATE("/api/parkingLot/monthlyTicketInfo/update"),
    PARKINGLOT_MONTHLY_TICKET_INFO_DELETE("/api/parkingLot/monthlyTicketInfo/delete"),
    /**
     * Car number change for the parking lot side. The store side has the same action under
     * /api/store at the next constant, so each side must use its own prefix.
     */
    PARKINGLOT_ENTERCAR_CARNOCHANGE("/api/parkingLot/enterCar/carNoChange"),
    /**
     * Store-side counterpart of PARKINGLOT_ENTERCAR_CARNOCHANGE, with the same last segments under
     * /api/store.
     */
    STORE_ENTERCAR_CARNOCHANGE("/api/store/enterCar/carNoChange"),
    /**
     * Receipt lookup for a purchased web discount ticket. It differs from
     * STORE_PURCHASE_LIST_DETAIL, which uses /ticket/purchased/select rather than
     * /ticket/receipt/select.
     */
    STORE_WEBDISCOUNT_TICKET_RECEIPT_SELECT("/api/store/webDiscount/ticket/receipt/select"),


    //회원 탈퇴
    WITHDRAWAL_TERMS("/api/public/confirm/terms"),
    /**
     * The semicolon ends the list of constants. A new constant goes before it, and this line then
     * needs a comma instead.
     */
    WITHDRAWAL_STATUS_CODE("/api/public/user/withdrawal");


    /**
     * Several constants share the same path, so a path does not identify one constant. The mypage
     * path is used by PARK_MYPAGE, PARK_NAME_AND_EMAIL, CONSUMABLE_PAY_INFO and PARK_INFO. Other
     * shared paths pair FIND_EMAIL with SEARCH_EMAIL, and STORE_DISCOUNT_CANCLE with
     * RENTCAR_RELEASE. Changing one constant's path does not change the others, and looking up a
     * constant by its path has to allow more than one match.
     */
    private String url;
    //생성자
    APIUrl(String url){
        // Enum constructors are implicitly private, so this runs once per constant when the enum
        // is first loaded. There is no null or format check. Every constant here passes a string
        // literal, and a new one must do the same.
        this.url = url;
    }
    /**
     * Returns only the path, which starts with "/" and has no scheme or host, so callers must
     * prepend a base address. Most paths start with "/api", but STORE_PAYMENT_KAKAO and
     * KAKAO_PAYMENT do not. A base that already ends in "/api" would give those two a different
     * root from the rest.
     */
    public String getUrl(){
        return this.url;
    }


}
