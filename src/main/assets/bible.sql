-- Schema and sample rows for DataBaseHelper. Statements end with ';' at a line end.
-- TB holds opaque armored text: random characters, made here when the database is created.
CREATE TABLE bible (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Version INTEGER NOT NULL, TB TEXT NOT NULL, PRIMARY KEY (Book, Chapter, Version));
CREATE TABLE bookmark (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Version INTEGER NOT NULL, Date TEXT);
CREATE TABLE chapterbookmark (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Date TEXT);
CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, Heading TEXT, Note TEXT);
CREATE TABLE highlight (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Version INTEGER NOT NULL);
CREATE TABLE playlist (Book INTEGER NOT NULL, Chapter INTEGER NOT NULL, Verse INTEGER NOT NULL);
CREATE TABLE dailyverse (_id INTEGER PRIMARY KEY AUTOINCREMENT, Book INTEGER, Chapter INTEGER, Version INTEGER, Verse TEXT, Reference TEXT);
CREATE TABLE dailyversehistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, Date TEXT, Verse TEXT, Reference TEXT);
CREATE TABLE quiz (_id INTEGER PRIMARY KEY AUTOINCREMENT, Question TEXT, Option1 TEXT, Option2 TEXT, Option3 TEXT, Option4 TEXT, Answer INTEGER);
-- Every chapter of the 66 books (real chapter counts), 3 sample verses each.
INSERT INTO bible (Book, Chapter, Version, TB)
WITH RECURSIVE
books(b, n) AS (VALUES (1,50),(2,40),(3,27),(4,36),(5,34),(6,24),(7,21),(8,4),(9,31),(10,24),(11,22),
 (12,25),(13,29),(14,36),(15,10),(16,13),(17,10),(18,42),(19,150),(20,31),(21,12),(22,8),(23,66),
 (24,52),(25,5),(26,48),(27,12),(28,14),(29,3),(30,9),(31,1),(32,4),(33,7),(34,3),(35,3),(36,3),
 (37,2),(38,14),(39,4),(40,28),(41,16),(42,24),(43,21),(44,28),(45,16),(46,16),(47,13),(48,6),
 (49,6),(50,4),(51,4),(52,5),(53,3),(54,6),(55,4),(56,3),(57,1),(58,13),(59,5),(60,5),(61,3),
 (62,5),(63,1),(64,1),(65,1),(66,22)),
chapters(b, c, n) AS (SELECT b, 1, n FROM books UNION ALL SELECT b, c + 1, n FROM chapters WHERE c < n),
verses(v) AS (VALUES (1),(2),(3)),
chars(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM chars WHERE i < 32)
SELECT b, c, v,
 (SELECT group_concat(substr('ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/', (random() & 63) + 1, 1), '')
  FROM chars WHERE i <= 32 + 0 * (b + c + v))
FROM chapters, verses ORDER BY b, c, v;
INSERT INTO dailyverse (Book, Chapter, Version, Verse, Reference) VALUES
 (1, 1, 1, 'Sample verse of the day, text one.', 'Genesis 1:1'),
 (19, 23, 1, 'Sample verse of the day, text two.', 'Psalms 23:1'),
 (20, 3, 2, 'Sample verse of the day, text three.', 'Proverbs 3:2'),
 (23, 40, 3, 'Sample verse of the day, text four.', 'Isaiah 40:3'),
 (40, 5, 3, 'Sample verse of the day, text five.', 'Matthew 5:3'),
 (43, 3, 1, 'Sample verse of the day, text six.', 'John 3:1'),
 (45, 8, 2, 'Sample verse of the day, text seven.', 'Romans 8:2');
INSERT INTO quiz (Question, Option1, Option2, Option3, Option4, Answer) VALUES
 ('How many books are in the Bible?', '39', '66', '27', '73', 2),
 ('Which is the first book of the Bible?', 'Exodus', 'Genesis', 'Psalms', 'Matthew', 2),
 ('How many chapters does Psalms have?', '100', '120', '150', '180', 3),
 ('Which book comes right after John?', 'Romans', 'Acts', 'Luke', 'Jude', 2),
 ('How many books are in the New Testament?', '27', '39', '21', '30', 1),
 ('Which is the last book of the Bible?', 'Jude', 'Malachi', 'Revelation', 'Acts', 3);
