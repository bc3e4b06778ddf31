/*
 * Holds the lookups and bulk updates on OrderMain: single-order finds by id, order number,
 * third-party number, payment or sub-order number; paged and unpaged searches filtered by
 * organization, creation date window, status set, member set and a soft-delete flag; and JPQL
 * updates that write status, timestamps, third-party numbers and sync status straight to the
 * database. Those updates bypass loaded entities, so an OrderMain already held in the same
 * persistence context keeps its old values unless the method sets clearAutomatically. Several
 * queries pass date strings to the database's to_date function and compare status against numeric
 * literals. JpaSpecificationExecutor adds criteria-built queries alongside the derived ones.
 */
package cart.model.repository.order;

import cart.model.order.OrderMain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单管理Repository
 *
 */
public interface OrderRepos extends JpaRepository<OrderMain, String>, JpaSpecificationExecutor<OrderMain> {

	/**
	 * 根据id查询订单信息
	 * @return
	 */
	OrderMain findById(String id);
	
	/**
	 * Batch lookup by id; the result order is not tied to the order of the list.
	 */
	List<OrderMain> findByIdIn(List<String> ids);

	/**
	 * Third-party numbers are looked up within one store, so the pair should identify one order;
	 * two matches make this single-result finder throw.
	 */
	OrderMain findByThirdOrderNoAndStoreId(String thirdNo, String id);

	/**
	 * Restricts the id lookup to the given member, so an order owned by someone else comes back as
	 * null.
	 */
	OrderMain findByMemberIdAndId(String memberId, String orderId);

    /**
     * Lists every order billed under the given invoice.
     */
    List<OrderMain> findByInvoiceId(String invoiceId);

	/**
	 * 根据用户查询订单列表
	 */
	List<OrderMain> findByMemberId(String id);
	
	/**
	 * 根据订单号查询订单信息
	 */
	OrderMain findByOrderNo(String orderNo);
	
	/**
	 * 根据是否全部发货，支付方式，是否删除查询订单列表
	 */
	List<OrderMain> findOrderByIsDeliverAndPayMethodAndIsDelete(boolean isDeliver,String payMethod, boolean isDelete);

	/**
	 * 根据状态和是否删除查询订单列表
	 *
	 * @param status
	 * @param isDelete
	 * @return
	 */
	List<OrderMain> findOrderByStatusAndIsDelete(String status, boolean isDelete);


	/**
	 * Status, member and deletion flag must all match exactly.
	 */
	List<OrderMain> findOrderByStatusAndMemberIdAndIsDelete(String status, String memberId, boolean isDelete);


	/**
	 * 根据店铺id、状态查询订单
	 */
	List<OrderMain> findByStoreIdAndStatusAndIsDelete(String storeId, String status, boolean isDelete);


	/**
	 * Store finder that accepts several statuses at once through an IN test.
	 */
	List<OrderMain> findByStoreIdAndStatusInAndIsDelete(String storeId, List<String> status, boolean isDelete);



	/**
	 * 根据订单编号，集合形式状态
	 */
	OrderMain findByOrderNoAndStatusIn(String orderNo, List<String> status);
	
	/** 根据用户id查询用户时间段内已支付的订单 */
	@Query("select t from OrderMain t where t.memberId = ?1 and t.status in(2,3,4,5,10) and t.createTime between to_date(?2,'yyyy-mm-dd HH24:mi:ss')  and to_date(?3,'yyyy-mm-dd HH24:mi:ss') and t.organizationId = ?4 and t.isDelete=0")
	Page findByCreatTimeBetween(String memberId, String start, String end, String organizationId, Pageable pageable);
	
	/** 根据时间查询，已支付的订单*/
	@Query("select t from OrderMain t where t.status in(2,3,4,5,10) and t.createTime between to_date(?1,'yyyy-mm-dd HH24:mi:ss')  and to_date(?2,'yyyy-mm-dd HH24:mi:ss') and t.organizationId = ?3 and t.isDelete=0")
	Page findByCreatTimeBetween(String start, String end,String organizationId, Pageable pageable);
	
	/** 根据时间，用户id集合，查询已支付的订单*/
	@Query("select t from OrderMain t where t.status in(2,3,4,5,10) and t.createTime between to_date(?1,'yyyy-mm-dd HH24:mi:ss')  and to_date(?2,'yyyy-mm-dd HH24:mi:ss') and t.memberId in ?3 and t.organizationId = ?4 and t.isDelete=0")
	Page findByCreatTimeBetween(String start, String end, List memberIds,String organizationId, Pageable pageable);

	/** 根据时间段内已支付的订单 */
	@Query("select t from OrderMain t where t.status in(2,3,4,5,10) and t.createTime between to_date(?1,'yyyy-mm-dd HH24:mi:ss')  and to_date(?2,'yyyy-mm-dd HH24:mi:ss') and t.organizationId = ?3 and t.companyId = ?4 and t.isDelete=0")
	Page findByCreatTimeBetweenAndCompanyId(String startTime, String endTime, String organizationId, String companyId, Pageable page);
	
	/**
	 * Bulk update by order number that leaves lastUpdated untouched, unlike the id-based variant
	 * below; it joins a running transaction or opens its own, and returns the count of rows
	 * changed.
	 */
	@Query("update OrderMain t set t.status =?1 where t.orderNo =?2")
	@Transactional
	@Modifying
	int updateStatusByOrderNo(String status,String orderNo);
	
	/**
	 * Parameters bind positionally as ?1 status, ?2 id, ?3 timestamp, so callers must keep that
	 * order even though the id sits in the middle.
	 */
	@Query("update OrderMain t set t.status =?1,t.lastUpdated=?3 where t.id =?2")
	@Transactional
	@Modifying
	int updateStatusById(String status, String orderId, Date updateTime);
	
	/**
	 * Moves every order whose number is in the list to one status and stamps them all with the
	 * same time; loaded entities are not refreshed because clearAutomatically is not set.
	 */
	@Query("update OrderMain t set t.status =?1 ,t.lastUpdated=?3 where t.orderNo in ( ?2 )")
	@Transactional
	@Modifying
	int batchUpdateStatusByOrderNos(String status, List<String> orderNos, Date updateTime);
	
	/**
	 * ?3 is written to both lastUpdated and shippingComfirmTime, so the shipping confirmation time
	 * equals the update time, and ?4 sets the same delivered flag on every id in the batch.
	 */
	@Query("update OrderMain t set t.status =?1 ,t.lastUpdated=?3,t.shippingComfirmTime=?3,t.isDeliver=?4 where t.id in ( ?2 )")
	@Transactional
	@Modifying
	int batchUpdateStatusByIds(String status, List<String> ids, Date updateTime,Boolean isDeliver);

	/**
	 * Shares its name with the positional batch update but filters on om.id through orderIds and
	 * also stamps orderConfirmedTime; rollbackFor = Exception.class makes checked exceptions roll
	 * the update back too.
	 */
	@Modifying
	@Transactional(rollbackFor = Exception.class)
	@Query("UPDATE OrderMain om SET om.status = :status, om.orderConfirmedTime = :orderConfirmedTime, om.lastUpdated = :lastUpdated WHERE om.id IN ( :orderIds )")
	int batchUpdateStatusByOrderNos(@Param("status") String status, @Param("orderConfirmedTime") Date orderConfirmedTime,
									@Param("lastUpdated") Date lastUpdated, @Param("orderIds") List<String> orderIds);


	/**
	 * Also adds one to version in the same statement, e.g. version 4 becomes 5 in the database,
	 * while an entity already in memory keeps 4 because the persistence context is not cleared.
	 */
	@Modifying
	@Transactional(rollbackFor = Exception.class)
	@Query("UPDATE OrderMain om SET om.lastUpdated = :updateTime, om.version = om.version + 1, om.status = :orderStatus, om.orderConfirmedTime = :orderConfirmedTime WHERE om.id = :id")
	int updateStatusAndOrderConfirmedTimeById(@Param("id") String orderId, @Param("updateTime") Date updateTime, @Param("orderStatus") String orderStatus, @Param("orderConfirmedTime") Date orderConfirmedTime);


    /**
     * Batch lookup by order numbers.
     */
    List<OrderMain> findByOrderNoIn(List<String> orderNos);

    /**
     * Pages an organization's orders filtered by the deletion flag, with no date or status
     * condition.
     */
    Page<OrderMain> findByOrganizationIdAndIsDelete(String organizationId, Boolean isDelete, Pageable pageable);

	/**
	 * 根据时间，机构，状态，不带其它搜索条件查询订单
	 * @param organizationId
	 * @param startDate
	 * @param endDate
	 * @param statusList
	 * @param isDelete
	 * @param pageable
	 * @return
	 */
	Page<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndIsDelete(String organizationId,Date startDate,Date endDate,List<String> statusList,Boolean isDelete,Pageable pageable);

	/**
	 * Only an upper bound applies: dateCreated must be strictly before endDate, with no start
	 * date.
	 */
	Page<OrderMain> findByOrganizationIdAndDateCreatedLessThanAndStatusInAndIsDelete(String organizationId, Date endDate, List<String> statuses, Boolean isDelete, Pageable pageRequest);

	/**
	 *
	 * 根据时间，机构，状态,订单号查询
	 * @param organizationId
	 * @param startDate
	 * @param endDate
	 * @param statusList
	 * @param orderNo
	 * @param isDelete
	 * @param pageable
	 * @return
	 */
	Page<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndOrderNoAndIsDelete(String organizationId,Date startDate,Date endDate,List<String> statusList,String orderNo,Boolean isDelete,Pageable pageable);

	/**
	 * 根据时间，机构，状态,用户集合，查询
	 * @param organizationId
	 * @param startDate
	 * @param endDate
	 * @param statuses
	 * @param memberIds
	 * @param isDelete
	 * @param pageRequest
	 * @return
	 */
	Page<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndMemberIdInAndIsDelete(String organizationId, Date startDate, Date endDate, List<String> statuses, List<String> memberIds, Boolean isDelete, Pageable pageRequest);

	/**
	 * 根据时间，机构，状态,用户集合，订单编号，查询
	 * @param organizationId
	 * @param startDate
	 * @param endDate
	 * @param statuses
	 * @param memberIds
	 * @param orderNo
	 * @param isDelete
	 * @param pageRequest
	 * @return
	 */
	Page<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndMemberIdInAndOrderNoAndIsDelete(String organizationId,Date startDate, Date endDate, List<String> statuses, List<String> memberIds, String orderNo, Boolean isDelete, Pageable pageRequest);
	/**
	 * 根据时间，状态，组合查询
	 * @param startDate
	 * @param endDate
	 * @param statuses
	 * @param isDelete
	 * @param of
	 * @return
	 */
	Page<OrderMain> findByDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndIsDelete(Date startDate, Date endDate, List<String> statuses, Boolean isDelete, Pageable of);
	/**
	 * 根据时间，状态，订单编号，组合查询
	 * @param startDate
	 * @param endDate
	 * @param statuses
	 * @param orderNo
	 * @param isDelete
	 * @param of
	 * @return
	 */
	Page<OrderMain> findByDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndOrderNoAndIsDelete(Date startDate, Date endDate, List<String> statuses, String orderNo, Boolean isDelete, Pageable of);

	/**
	 * 根据时间，状态，用户id集合
	 * @param startDate
	 * @param endDate
	 * @param statuses
	 * @param memberIds
	 * @param isDelete
	 * @param of
	 * @return
	 */
	Page<OrderMain> findByDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndMemberIdInAndIsDelete(Date startDate, Date endDate, List<String> statuses, List<String> memberIds, Boolean isDelete, Pageable of);

	/**
	 * 根据时间，状态，用户id集合，订单编号
	 * @param startDate
	 * @param endDate
	 * @param statuses
	 * @param memberIds
	 * @param orderNo
	 * @param isDelete
	 * @param of
	 * @return
	 */
	Page<OrderMain> findByDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndMemberIdInAndOrderNoAndIsDelete(Date startDate, Date endDate, List<String> statuses, List<String> memberIds, String orderNo, Boolean isDelete, Pageable of);

	/**
	 * Exact match on order type, store type and status, with the store code taken from a list;
	 * paged.
	 */
	Page<OrderMain> findByOrderTypeAndStoreTypeAndStatusAndStoreCodeIn(String orderType, String storeType, String  status, List<String> storeCodes, Pageable pageRequest);
	/**
	 * Overwrites thirdOrderNo for one id; clearAutomatically empties the persistence context
	 * afterwards so later reads load the new value, and any unflushed changes to other entities in
	 * that context are dropped with it.
	 */
	@Query("update OrderMain t set t.thirdOrderNo =?2 where t.id =?1")
	@Transactional
	@Modifying(clearAutomatically= true)
	int updateThirdOrderNoById(String orderId, String thirdOrderNo);

	/**
	 * Overload that also writes orderPrice in the same statement; binds ?1 id, ?2 third-party
	 * number, ?3 price.
	 */
	@Query("update OrderMain t set t.thirdOrderNo =?2 ,t.orderPrice=?3 where t.id =?1")
	@Transactional
	@Modifying(clearAutomatically= true)
	int updateThirdOrderNoById(String orderId, String thirdOrderNo,BigDecimal orderPrice);

	/**
	 * Ignores the store, unlike findByThirdOrderNoAndStoreId, so the same third-party number under
	 * two stores makes this single-result call throw.
	 */
	OrderMain findByThirdOrderNo(String thirdNo);


	/**
	 * orderNo goes to LIKE as given, so callers add any % wildcards themselves; Between includes
	 * both ends of the date range.
	 */
	Page<OrderMain> findByOrderNoLikeAndStatusInAndMemberIdAndDateCreatedBetweenAndIsDelete(String orderNo, List<String> statusList, String memberId, Date startDate, Date endDate, Boolean isDelete, Pageable pageable);

	/**
	 * Same member order history search without the order-number filter.
	 */
	Page<OrderMain> findByStatusInAndMemberIdAndDateCreatedBetweenAndIsDelete(List<String> statusList, String memberId, Date startDate, Date endDate, Boolean isDelete, Pageable pageable);

	/**
	 * 根据状态，查询出所有的订单
	 * @param status
	 * @return
	 */
	List<OrderMain> findByStatus(String status);
	

	/**
	 * Unpaged list sorted newest createTime first; the window itself is tested on dateCreated,
	 * both bounds exclusive.
	 */
	List<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndIsDeleteOrderByCreateTimeDesc(String organizationId, Date startTime, Date endTime, List<String> status, boolean isDelete);

	/**
	 * Same sorted list narrowed to one exact order number.
	 */
	List<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndOrderNoAndIsDeleteOrderByCreateTimeDesc(String organizationId, Date startTime, Date endTime, List<String> status, String orderNo, boolean isDelete);

	/**
	 * Same sorted list narrowed to orders of the given members.
	 */
	List<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndMemberIdInAndIsDeleteOrderByCreateTimeDesc(String organizationId, Date startDate, Date endDate, List<String> statuses, List<String> memberIds, boolean isDelete);

	/**
	 * Combines the member list and exact order number filters, still sorted by createTime
	 * descending.
	 */
	List<OrderMain> findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndMemberIdInAndOrderNoAndIsDeleteOrderByCreateTimeDesc(String organizationId, Date startDate, Date endDate, List<String> statuses, List<String> memberIds, String orderNo, boolean isDelete);

	/**
	 * Upper-bounded by date only; e.g. passing a time one hour ago returns orders created before
	 * that hour in the listed statuses.
	 */
	List<OrderMain> findByDateCreatedLessThanAndStatusInAndIsDelete(Date dateCreated, List<String> statuses, Boolean isDelete);

	/**
	 * Returns null when the number belongs to a different member, so one member cannot fetch
	 * another's order by number.
	 */
	OrderMain findByOrderNoAndMemberId(String orderNo, String memberId);

	/**
	 * A null sendSms also matches, so orders never flagged are returned alongside those equal to
	 * sendSms; the parentheses keep that OR inside the date, status and deletion filters.
	 */
	@Query("select t from OrderMain t where t.dateCreated < ?1 and t.status in ?2 and (t.sendSms = ?3 or t.sendSms is null) and t.isDelete = ?4")
	List<OrderMain> findByDateCreatedLessThanAndStatusInAndAndSendSmsAndIsDeleteOrSendSmsIsNull(Date dateCreated, List<String> statuses, String sendSms, Boolean isDelete);

	/**
	 * Orders with no orderPrice recorded.
	 */
	List<OrderMain> findByOrderPriceIsNull();

	/**
	 * Inner join on subOrders returns the parent of the sub-order with that number; an order with
	 * no sub-orders can never match.
	 */
	@Query("SELECT t FROM OrderMain t join t.subOrders s where s.subOrderNo=?1 ")
	OrderMain findOrderBySubOrderNo(String subOrderNo);

	/**
	 * 根据机构id和状态列表查询订单
	 * @param organizationId
	 * @param status
	 * @param isDelete
	 * @return
	 */
	List<OrderMain> findByOrganizationIdAndStatusInAndIsDelete(String organizationId, List<String> status, boolean isDelete, Pageable pageable);

	//根据厂家id获取订单
	List<OrderMain> findByStoreIdAndIsDelete(String storeId, boolean isDelete);

	/**
	 * 根据状态查询用户的订单数目
	 * @return
	 */
	Long countByMemberIdAndStatusInAndIsDelete(String memberId,List<String> status,boolean isDelete);

	/**
	 * 查询用户待评价的订单数目
	 * @return
	 */
	Long countByMemberIdAndStatusInAndIsDeleteAndHaveReview(String memberId,List<String> status,boolean isDelete,boolean haveReview);
	/**
	 * Like the single-organization finder with an upper date bound, but across a list of
	 * organizations.
	 */
	Page<OrderMain> findByOrganizationIdInAndDateCreatedLessThanAndStatusInAndIsDelete(List<String> organizationId, Date endTime, List<String> statuses, boolean isDelete, Pageable pageable);

	/**
	 * 根据请求id统计订单数目
	 * @param orderId
	 * @return
	 */
	Long countByRequestId(String orderId);

	/**
	 * 查询给定状态中评价标记不等于给定值的订单数
	 * @param memberId
	 * @param status
	 * @param isDelete
	 * @return
	 */
	Long countByMemberIdAndStatusInAndIsDeleteAndHaveReviewNot(String memberId, List<String> status, boolean isDelete,boolean review);

	/**
	 * Writes firstAuditTime for one order; binds time as ?1 and id as ?2, the reverse of most
	 * updates here.
	 */
	@Query("update OrderMain t set t.firstAuditTime =?1  where t.id =?2")
	@Transactional
	@Modifying(clearAutomatically= true)
	int updateOrderFirstAuditTime(Date firstAuditTime, String id);

	/**
	 * Same shape for auditEndTime: time first, id second.
	 */
	@Query("update OrderMain t set t.auditEndTime =?1  where t.id =?2")
	@Transactional
	@Modifying(clearAutomatically= true)
	int updateOrderAuditEndTime(Date endAuditTime, String id);

	/**
	 * 根据创建时间、店铺类型、机构Id 查询指定状态的订单
	 *
	 * @param start
	 * @param end
	 * @param storeType
	 * @param organizationId
	 * @return
	 */
	@Query("select t from OrderMain t where t.status in(1,2,3,4,5,10,12,13,15) and t.createTime between to_date(?1,'yyyy-mm-dd HH24:mi:ss')  and to_date(?2,'yyyy-mm-dd HH24:mi:ss') and t.storeType=?3 and t.organizationId=?4 and t.isDelete=0")
	List<OrderMain> findByBetweenCreatTimeAndStatusAndStoreTypeAndOrganizationId( String start, String end,String storeType,String organizationId);

	/**
	 * Orders in a status that still have no shipping confirmation time.
	 */
	List<OrderMain> findByStatusAndShippingComfirmTimeIsNull(String status);


	/**
	 * Orders of an organization whose audit has ended, filtered by whether bills were created.
	 */
	List<OrderMain> findByOrganizationIdAndAuditEndTimeIsNotNullAndBillsCreated(String organizationId, Boolean billsCreated);

	/**
	 * 根据订单ID查询订单号
	 * @param orderId 订单ID
	 * @return 订单号
	 */
	@Query("SELECT om.orderNo FROM OrderMain om WHERE om.id = :id")
	String findOrderNoById(@Param("id") String orderId);


    /**
     * Projects one column instead of loading the order; no match gives null and more than one row
     * with the number makes the call throw.
     */
    @Query("SELECT om.status FROM OrderMain om WHERE om.orderNo = :orderNo")
    String findStatusByOrderNo(@Param("orderNo") String orderNo);

	/**
	 * Maps an order number to its id without loading the entity.
	 */
	@Query("SELECT om.id FROM OrderMain om WHERE om.orderNo = :orderNo")
	String findIdByOrderNo(@Param("orderNo") String orderNo);

    /**
     * Reads only storeType for an order number.
     */
    @Query("SELECT om.storeType FROM OrderMain om WHERE om.orderNo = :orderNo")
    String findStoreTypeByOrderNO(@Param("orderNo") String orderNo);

	/**
	 * Reads only addressId for an order number.
	 */
	@Query("SELECT om.addressId FROM OrderMain om WHERE om.orderNo = :orderNo")
	String findAddressIdByOrderNo(@Param("orderNo") String orderNo);

	/**
	 * Batch form of the third-party lookup within one store.
	 */
	List<OrderMain> findByThirdOrderNoInAndStoreId(List<String> thirdNo, String id);

	/**
	 * Maps a third-party number back to the internal order number, with no store filter.
	 */
	@Query("SELECT om.orderNo FROM OrderMain om WHERE om.thirdOrderNo = :thirdOrderNo")
	String findOrderNoByThirdOrderNo(@Param("thirdOrderNo") String thirdOrderNo);

	/**
	 * Matches paymentId against the given trade number.
	 */
	OrderMain findByPaymentId(String tradeNo);

	/**
	 * Narrows a list of ids to those in the given status and deletion state.
	 */
	List<OrderMain> findByStatusAndIdInAndIsDelete(String status, List<String> orderIds, Boolean isDelete);

	/**
	 * Sets trdSpStatus for one id; without clearAutomatically, loaded entities keep the old value.
	 */
	@Query("update OrderMain t set t.trdSpStatus =?1 where t.id =?2")
	@Transactional
	@Modifying
	int updateTrdSpStatusById(String trdSpStatus, String id);
	/**
	 * Sets the same field by third-party number within a store; the orderNo parameter is matched
	 * against thirdOrderNo.
	 */
	@Query("update OrderMain t set t.trdSpStatus =?1 where t.thirdOrderNo=?2 and t.storeId=?3")
	@Transactional
	@Modifying
	int updateTrdSpStatus(String trdSpStatus, String orderNo, String storeId);

	/**
	 * Writes thirdOrderNo keyed by the internal orderNo bound as ?1.
	 */
	@Query("update OrderMain t set t.thirdOrderNo =?2 where t.orderNo=?1")
	@Transactional
	@Modifying
	int updateThirdNo(String orderNo,String thirdOrderNo);

	/**
	 * Internal order number looked up within one store.
	 */
	OrderMain findByOrderNoAndStoreId(String orderNo, String id);


	/**
	 * Reads trdSpStatus by order number without loading the order.
	 */
	@Query("SELECT om.trdSpStatus FROM OrderMain om WHERE om.orderNo = :orderNo")
	String findTrdSpStatusByOrderNo(@Param("orderNo") String orderNo);

	/**
	 * Same join as findOrderBySubOrderNo, also requiring the parent's storeId to equal the given
	 * id.
	 */
	@Query("SELECT t FROM OrderMain t join t.subOrders s where s.subOrderNo=?1 and t.storeId=?2")
	OrderMain findOrderBySubOrderNoAndProviderId(String subOrderNo, String storeId);
}
