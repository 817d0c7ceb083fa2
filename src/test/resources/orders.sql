-- Orders of two users at merchant 1 (U2 also at merchant 2), goods lines with each rent rule.
INSERT INTO scenic_merchant (id, merchant_name, status) VALUES (1, '黄山景区', 0), (2, '西湖景区', 0);
INSERT INTO merchant_product (merchant_id, product_id, contact_name, contact_phone, return_address, postcode)
VALUES (1, 14, '张三', '13800000001', '黄山南门游客中心', '245000'), (1, 15, '水上联系人', '13800000009', '水上码头', '245001');
INSERT INTO scenic_merchant_config (merchant_id, auto_close_time, limit_time, opening_time, closing_time, receiver, contact_mobile, printer_vourher)
VALUES (1, 2, 48, '08:00:00', '18:00:00', '李四', '13900000002', 1);
INSERT INTO scenic_store (id, merchant_id, store_name, longitude, latitude) VALUES (1, 1, '南门店', '118.17', '30.10'), (2, 2, '断桥店', '120.15', '30.26');
-- U1: 1 out (by time, free, multi-stage by time), 2 overtime, 3 awaiting pick-up, 4 to settle with confirmed rent
INSERT INTO scenic_applets_order (id, order_num, merchant_id, ali_user_id, create_store_id, order_status, total_goods_num,
  total_guarantee_amount, total_rent_amount, damage_amount, confirm_type, confirm_rent_amount, create_time, rent_goods_time, return_goods_time) VALUES
 (1, 'SO0001', 1, 'U1', 1, 2, 4, 450.00, NULL, 0, 0, NULL, NOW() - INTERVAL 170 MINUTE, NOW() - INTERVAL 165 MINUTE, NULL),
 (2, 'SO0002', 1, 'U1', 1, 6, 1, 20.00, 0, 0, 0, NULL, NOW() - INTERVAL 3 DAY, NOW() - INTERVAL 2 DAY, NULL),
 (3, 'SO0003', 1, 'U1', 1, 1, 1, 30.00, NULL, 0, 0, NULL, NOW() - INTERVAL 10 MINUTE, NULL, NULL),
 (4, 'SO0004', 1, 'U1', 1, 3, 1, 100.00, 0, 5.00, 1, 12.50, NOW() - INTERVAL 6 HOUR, NOW() - INTERVAL 5 HOUR, NOW() - INTERVAL 1 HOUR),
 (6, 'SO0006', 1, 'U2', 1, 2, 2, 60.00, NULL, 0, 0, NULL, NOW() - INTERVAL 1 HOUR, NOW() - INTERVAL 50 MINUTE, NULL),
 (7, 'SO0007', 2, 'U2', 2, 2, 1, 40.00, NULL, 0, 0, NULL, NOW() - INTERVAL 1 HOUR, NOW() - INTERVAL 50 MINUTE, NULL);
-- rent_status 1 by time, 2 free, 3 multi-stage by time, 4 by sections; unit_type 3 hour/minute; compute_rule 1 round up
INSERT INTO scenic_order_goods (id, scenic_applets_order_id, scenic_goods_id, goods_name, goods_pic, goods_num, guarantee_amount, rent_amount, rent_unit, rent_status, compute_rule, unit_type) VALUES
 (1, 1, 11, '雨伞', 'pic/umbrella.png', 2, 100.00, 5.00, 60, 1, 1, 3),
 (2, 1, 12, '登山杖', 'pic/stick.png', 1, 50.00, NULL, NULL, 2, NULL, NULL),
 (3, 1, 13, '充电宝', 'pic/power.png', 1, 200.00, NULL, NULL, 3, NULL, NULL),
 (4, 2, 14, '帐篷', 'pic/tent.png', 1, 20.00, NULL, NULL, 4, NULL, NULL),
 (5, 3, 11, '雨伞', 'pic/umbrella.png', 1, 30.00, 5.00, 60, 1, 2, 3),
 (6, 4, 11, '雨伞', 'pic/umbrella.png', 1, 100.00, 5.00, 60, 1, 1, 3),
 (8, 6, 11, '雨伞', 'pic/umbrella.png', 2, 30.00, 5.00, 60, 1, 1, 3),
 (9, 7, 21, '游船票', NULL, 1, 40.00, 5.00, 1, 1, 1, 4);
INSERT INTO scenic_order_goods_period (scenic_order_goods_id, scenic_goods_id, start_time, end_time, period_time, period_rent_unit, rent_amount, period_type) VALUES
 (3, 13, NULL, NULL, 60, NULL, 10.00, 1), (3, 13, NULL, NULL, 120, 30, 3.00, 2), (3, 13, NULL, NULL, NULL, NULL, 0.00, 3),
 (4, 14, '1970-01-01 00:00:00', '1970-01-01 11:59:59', NULL, NULL, 5.00, 1),
 (4, 14, '1970-01-01 12:00:00', '1970-01-01 17:59:59', NULL, NULL, 8.00, 2),
 (4, 14, '1970-01-01 18:00:00', '1970-01-01 23:59:59', NULL, NULL, 2.00, 3);
